/*
 * Maps a reply carrying a "meta" message and one CardInformation under "data"; both fields are
 * private, so they are read through getters, each null when its key is missing.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.CardInformation;

public class CreateCardResponse
{
    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private CardInformation data;

    public MMeta getMeta() {
        return meta;
    }

    public CardInformation getData() {
        return data;
    }
}
