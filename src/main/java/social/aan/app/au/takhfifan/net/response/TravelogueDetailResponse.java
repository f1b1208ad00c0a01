/*
 * Reads a single travelogue reply, mapping the JSON "data" key into a Travelogue and keeping the
 * meta block beside it.
 */
package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.takhfifan.models.Travelogue;

public class TravelogueDetailResponse {

    private MMeta meta;

    @SerializedName("data") private Travelogue travelogue;

    public MMeta getMeta() {
        return meta;
    }

    public Travelogue getTravelogue() {
        return travelogue;
    }
}
