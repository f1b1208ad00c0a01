/*
 * Two lists of phone numbers, one to insert and one to delete, read and written through plain
 * getters and setters. Gson maps them to the JSON keys insert_phone and delete_phone.
 */
package social.aan.app.au.amenin.models.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactsPhones {

    /**
     * The JSON key differs from the field name, so a rename must keep this annotation.
     */
    @SerializedName("insert_phone")
    private List<String> insertPhone;
    @SerializedName("delete_phone")
    private List<String> deletePhone;

    public List<String> getInsertPhone() {
        return insertPhone;
    }

    public void setInsertPhone(List<String> insertPhone) {
        this.insertPhone = insertPhone;
    }

    public List<String> getDeletePhone() {
        return deletePhone;
    }

    public void setDeletePhone(List<String> deletePhone) {
        this.deletePhone = deletePhone;
    }

}
