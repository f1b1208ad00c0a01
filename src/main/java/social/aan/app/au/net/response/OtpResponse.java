/*
 * Maps a "meta" message and an OTP object under "data"; the meta field is named mMeta but is read
 * through getMeta.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.OTP;

public class OtpResponse {
    @SerializedName("meta")
    private MMeta mMeta;

    @SerializedName("data")
    private OTP data;

    public MMeta getMeta() {
        return mMeta;
    }

    public OTP getData() {
        return data;
    }
}
