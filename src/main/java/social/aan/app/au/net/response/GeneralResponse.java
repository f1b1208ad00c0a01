/*
 * Maps a reply with a "meta" message and a General object under "data"; the field name general
 * differs from the JSON key.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.General;

public class GeneralResponse
{
    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private General general;

    public MMeta getMeta()
    {
        return meta;
    }

    public General getGeneral()
    {
        return general;
    }
}
