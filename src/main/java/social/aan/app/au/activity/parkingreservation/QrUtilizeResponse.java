/*
 * Gson target for a reply that carries only a meta object; unlike the other responses, it has a
 * setter and no data field.
 */
package social.aan.app.au.activity.parkingreservation;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.net.response.MMeta;

public class QrUtilizeResponse {
    @SerializedName("meta")
    private MMeta meta;
    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

}
