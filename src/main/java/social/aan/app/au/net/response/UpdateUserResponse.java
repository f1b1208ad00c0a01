/*
 * Maps a reply with a "meta" message and a "data" array of FormValue items, the same shape as
 * CreateOrUpdateUserResponse.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.FormValue;

public class UpdateUserResponse {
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
