/*
 * Gson maps the reply's "data" key into a list of Duration entries and its "meta" key into MMeta;
 * either stays null when that key is absent.
 */
package social.aan.app.au.activity.parkingreservation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.net.response.MMeta;

public class DurationsResponse {

    @SerializedName("data")
    private ArrayList<Duration> data;

    @SerializedName("meta")
    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    public ArrayList<Duration> getData() {
        return data;
    }

}
