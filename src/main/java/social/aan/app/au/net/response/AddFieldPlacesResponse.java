/*
 * Maps a JSON reply whose "meta" object holds a message and whose "data" array holds plain
 * strings, each read through its own getter.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddFieldPlacesResponse {

    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private ArrayList<String> data;

    public MMeta getMeta() {
        return meta;
    }

    public ArrayList<String> getData() {
        return data;
    }
}
