/*
 * Maps a reply whose "data" key is an array of FormValue objects, plus a "meta" message; Gson
 * fills both fields by reflection, and an absent key leaves its getter returning null.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.FormValue;

public class CreateOrUpdateUserResponse {
    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private ArrayList<FormValue> data;

    public MMeta getMeta() {
        return meta;
    }

    public ArrayList<FormValue> getData() {
        return data;
    }
}
