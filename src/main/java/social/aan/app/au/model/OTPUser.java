/*
 * Read-only user record that Gson fills after a phone verification step. It carries an id, the
 * phone string, a mobile service provider stored as an int code, and a token string. It has no
 * setters.
 */
package social.aan.app.au.model;

import com.google.gson.annotations.SerializedName;

public class OTPUser {

    private int id;

    private String phone;

    /**
     * The provider arrives as a number and stays an int. This class does not translate it.
     */
    @SerializedName("mobile_service_provider")
    private int mobileServiceProvider;

    private String token;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public int getMobileServiceProvider() {
        return mobileServiceProvider;
    }

    public String getToken() {
        return token;
    }
}
