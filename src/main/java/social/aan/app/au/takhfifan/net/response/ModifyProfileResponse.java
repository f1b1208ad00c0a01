/*
 * Reads a profile update reply: the User from the "data" key and the meta block from "meta".
 */
package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.takhfifan.models.User;

public class ModifyProfileResponse {

    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private User user;

    public MMeta getMeta() {
        return meta;
    }

    public User getUser() {
        return user;
    }

}
