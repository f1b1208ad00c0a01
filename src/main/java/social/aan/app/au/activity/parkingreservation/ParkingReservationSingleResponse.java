/*
 * Holds a reply made of a meta object plus one ParkingReservation under data, filled by Gson
 * through the SerializedName keys and read-only afterwards.
 */
package social.aan.app.au.activity.parkingreservation;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.net.response.MMeta;

public class ParkingReservationSingleResponse {
    @SerializedName("meta")
    private MMeta meta;
    @SerializedName("data")
    private ParkingReservation data;

    public MMeta getMeta() {
        return meta;
    }

    public ParkingReservation getData() {
        return data;
    }
}
