package social.aan.app.au.activity.home.profile.setting;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.User;
import social.aan.app.au.net.response.MMeta;

/**
 * The user's profile, as the profile call and the image upload answer it.
 */
public class ProfileUploadImageResponse {

    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private User data;

    public MMeta getMeta() {
        return meta;
    }

    public User getData() {
        return data;
    }
}
