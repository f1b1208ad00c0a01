/*
 * Maps a reply with a "meta" message and a "data" array of the app's own System model, plus an
 * inner Messages type for two card description strings.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SystemsResponse
{
    /**
     * "card_description1" fills mMessageRed and "card_description2" fills mMessageBlue.
     */
    public class Messages
    {
        @SerializedName("card_description1")
        public String mMessageRed;

        @SerializedName("card_description2")
        public String mMessageBlue;
    }
    @SerializedName("meta")
    private MMeta meta;

    /**
     * The fully qualified name is needed because a bare System would resolve to java.lang.System.
     */
    @SerializedName("data")
    public ArrayList<social.aan.app.au.model.System> data;


    public MMeta getMeta() {
        return meta;
    }

    public ArrayList<social.aan.app.au.model.System> getData() {
        return data;
    }
}
