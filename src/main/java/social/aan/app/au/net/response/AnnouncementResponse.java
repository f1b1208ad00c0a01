/*
 * Maps a JSON reply with a "meta" object and a "data" array of Announcement items; unlike the
 * MMeta-based wrappers beside it, its meta uses the model package's Meta type.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.Announcement;
import social.aan.app.au.model.Meta;

public class AnnouncementResponse
{
    @SerializedName("meta")
    private Meta meta;

    /**
     * The JSON key is "data" but the field is named announcement, so getAnnouncement returns null
     * when that key is absent.
     */
    @SerializedName("data")
    private ArrayList<Announcement> announcement;

    public Meta getMeta()
    {
        return meta;
    }

    public ArrayList<Announcement> getAnnouncement()
    {
        return announcement;
    }
}
