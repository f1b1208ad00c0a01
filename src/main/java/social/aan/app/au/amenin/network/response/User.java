/*
 * User record in the response package, holding profile fields, timestamps, a subscription flag,
 * app links and a token. It is separate from the entities User used by the other response
 * wrappers.
 */
package social.aan.app.au.amenin.network.response;

import com.google.gson.annotations.SerializedName;

public class User {

    private String id;
    /**
     * Annotated keys such as notification_status map to camelCase fields, while unannotated fields
     * like image and phone read keys of the same name.
     */
    @SerializedName("notification_status")
    private int notificationStatus;
    private String image;
    private String thumbnail;
    private String address;
    private String phone;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getAddress() {
        return address;
    }

    public int getNotificationStatus() {
        return notificationStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public String getLogoutText() {
        return logoutText;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getAndroidLibrariesUrl() {
        return androidLibrariesUrl;
    }

    public String getSupportMail() {
        return supportMail;
    }

    /**
     * The token field has a setter but no getter, so a value stored by setToken cannot be read
     * back through this class.
     */
    public void setToken(String token) {
        this.token = token;
    }

    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * is_subscribed parses into an int that stays 0 when the key is absent.
     */
    @SerializedName("is_subscribed")
    private int isSubscribed;
    @SerializedName("logout_text")
    private String logoutText;
    @SerializedName("terms_url")
    private String termsUrl;
    @SerializedName("privacy_url")
    private String privacyUrl;
    @SerializedName("android_libraries_url")
    private String androidLibrariesUrl;
    @SerializedName("support_mail")
    private String supportMail;
    /**
     * With no annotation, a token key in the JSON also fills this field.
     */
    private String token;

}
