/*
 * Gson target for the parkings reply: meta plus a list of Parking under data; getData() returns
 * that list, or null when the key is missing.
 */
package social.aan.app.au.activity.parkingreservation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.net.response.MMeta;

public class ParkingsResponse {
    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private ArrayList<Parking> data;

    public MMeta getMeta() {
        return meta;
    }

    public ArrayList<Parking> getData() {
        return data;
    }
}
