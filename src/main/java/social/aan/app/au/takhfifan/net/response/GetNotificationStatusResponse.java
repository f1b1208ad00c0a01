/*
 * Reads a notification-status reply whose "data" key holds a User, with the meta block parsed but
 * given no getter.
 */
package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.takhfifan.models.User;

public class GetNotificationStatusResponse {

    private MMeta meta;

    // user
    @SerializedName("data")
    private User userData;

    public User getUserData() {
        return userData;
    }
}
