/*
 * Holds one contact as the server returns it, with coordinates as strings, profile fields and a
 * nested SharedModel. Its fields are exposed only through getters.
 */
package social.aan.app.au.amenin.network.response;

public class ContactModel {


    /**
     * Field names match the snake_case JSON keys directly, so renaming a field changes the key it
     * reads.
     */
    private String id;
    private String phone;
    private String msisdn;
    private String latitude;
    private String longitude;
    private String name;
    private String image;
    private String address;
    private String top_up;
    private String unsubscribed_sms_at;
    /**
     * Integer rather than int, so a missing notification_status yields null and callers must check
     * it before unboxing.
     */
    private Integer notification_status;
    /**
     * A missing sync_contact reads as false.
     */
    private boolean sync_contact;
    private String created_at;
    private String updated_at;
    private SharedModel shared;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }

    public String getTop_up() {
        return top_up;
    }

    public String getUnsubscribed_sms_at() {
        return unsubscribed_sms_at;
    }

    public Integer getNotification_status() {
        return notification_status;
    }

    public boolean isSync_contact() {
        return sync_contact;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public SharedModel getShared() {
        return shared;
    }




}
