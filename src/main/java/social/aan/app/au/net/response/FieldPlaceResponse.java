/*
 * Maps a reply with a "meta" message and a "data" array of FieldPlace items, stored under the
 * field name fieldPlaces; getters and setters expose both fields.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.FieldPlace;

public class FieldPlaceResponse {
    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private ArrayList<FieldPlace> fieldPlaces;

    public MMeta getMeta() {
        return meta;
    }

    /**
     * The setters let code build or change a response by hand; Gson writes the fields directly and
     * does not call them.
     */
    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public ArrayList<FieldPlace> getFieldPlaces() {
        return fieldPlaces;
    }

    public void setFieldPlaces(ArrayList<FieldPlace> fieldPlaces) {
        this.fieldPlaces = fieldPlaces;
    }
}
