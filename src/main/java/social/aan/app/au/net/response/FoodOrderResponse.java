/*
 * Maps a reply whose "meta" holds a message and whose "data" is one FoodOrderData object; getters
 * read the two fields and setters replace them.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.FoodOrderData;

public class FoodOrderResponse {

    @SerializedName("meta")
    private MMeta meta ;

    @SerializedName("data")
    private FoodOrderData data ;

    public MMeta getMeta() {
        return meta;
    }

    /**
     * The setters are only for code that builds or edits a response; Gson deserialization sets the
     * fields itself.
     */
    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public FoodOrderData getData() {
        return data;
    }

    public void setData(FoodOrderData data) {
        this.data = data;
    }
}
