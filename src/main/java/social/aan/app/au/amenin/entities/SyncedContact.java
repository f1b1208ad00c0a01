package social.aan.app.au.amenin.entities;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.amenin.models.entities.User;

/**
 * One row of the contact sync: the server's id for the contact and the contact as a User. Rows
 * read from the device have only the contact (phone and name).
 */
public class SyncedContact {

    @SerializedName("contact_id")
    private String contactId;
    private User contact;

    public String getContactId() {
        return contactId;
    }

    public User getContact() {
        return contact;
    }

    public void setContact(User contact) {
        this.contact = contact;
    }
}
