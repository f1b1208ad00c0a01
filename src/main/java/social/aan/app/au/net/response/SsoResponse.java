/*
 * Maps a "meta" message and an SSO object that sits under the top-level "sso" key rather than
 * "data".
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.SSO;

public class SsoResponse {
    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("sso")
    private SSO sso;

    public MMeta getMeta() {
        return meta;
    }

    public SSO getSso() {
        return sso;
    }
}
