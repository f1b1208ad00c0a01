/*
 * Maps a reply with a "meta" message and a ForceUpdate object under "data"; each field has a
 * getter and a setter.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.ForceUpdate;

public class ForceUpdateResponse {
    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private ForceUpdate data;

    public MMeta getMeta() {
        return meta;
    }

    /**
     * Gson fills both fields by reflection, so these setters matter only when code replaces the
     * values after parsing.
     */
    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public ForceUpdate getData() {
        return data;
    }

    public void setData(ForceUpdate data) {
        this.data = data;
    }
}
