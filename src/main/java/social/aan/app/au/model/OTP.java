package social.aan.app.au.model;

import com.google.gson.annotations.SerializedName;

/**
 * What a verified SMS code gives: the session token, the account's user id and its user.
 */
public class OTP {

    @SerializedName("token")
    private String token;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user")
    private User user;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public User getUser() {
        return user;
    }
}
