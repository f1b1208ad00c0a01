/*
 * Maps a reply with a "meta" message and a single FoodOrder under "data", with a getter and a
 * setter for each field.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.FoodOrder;

public class FoodReservationResultResponse {

    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private FoodOrder data;

    public MMeta getMeta() {
        return meta;
    }

    /**
     * Gson does not need these setters to fill the object; they only serve callers that change the
     * values afterwards.
     */
    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public FoodOrder getData() {
        return data;
    }

    public void setData(FoodOrder data) {
        this.data = data;
    }
}
