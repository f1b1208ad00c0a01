/*
 * Gson model of the plate list response; it maps the "meta" and "data" keys to fields that the
 * getters expose.
 */
package social.aan.app.au.activity.home.plaquelist;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.net.response.MMeta;

public class PlaqueListResponse {
    @SerializedName("meta")
    private MMeta meta;
    /**
     * Stays null when the JSON has no "data" key.
     */
    @SerializedName("data")
    private ArrayList<ParkingReservation> data;

    public MMeta getMeta() {
        return meta;
    }

    public ArrayList<ParkingReservation> getData() {
        return data;
    }
}
