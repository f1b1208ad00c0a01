/*
 * Maps a reply with a "meta" message and a "data" array of CardInformation items; the list can be
 * read through getData or through the public field.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.CardInformation;

public class RecoveryCardResponse {

    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    public ArrayList<CardInformation> data;

    public MMeta getMeta() {
        return meta;
    }

    public ArrayList<CardInformation> getData() {
        return data;
    }
}
