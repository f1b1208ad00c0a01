/*
 * Maps a reply with a "meta" message and one CardInformation under "data"; data has no getter, so
 * callers read the public field directly.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.CardInformation;

public class CardInformationResponse  {

    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    public CardInformation data;

    public MMeta getMeta() {
        return meta;
    }
}
