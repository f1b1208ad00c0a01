/*
 * Gson mapping of a response body with an MMeta under the JSON key "meta" and a FoodReserved
 * payload under "data"; SerializedName ties each field to its key, and the class offers plain
 * getters and setters.
 */
package social.aan.app.au.activity.foodreservation;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.FoodReserved;
import social.aan.app.au.net.response.MMeta;

public class FoodReservedResponse {
    @SerializedName("meta")
    private MMeta meta;
    @SerializedName("data")
    private FoodReserved data;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public FoodReserved getData() {
        return data;
    }

    public void setData(FoodReserved data) {
        this.data = data;
    }
}
