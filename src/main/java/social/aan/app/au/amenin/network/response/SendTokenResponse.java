/*
 * Parses the reply of BasicApis.sendFirebaseToken, which carries only a meta block.
 */
package social.aan.app.au.amenin.network.response;

import com.google.gson.annotations.SerializedName;

public class SendTokenResponse {


    @SerializedName("meta")
    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }


}
