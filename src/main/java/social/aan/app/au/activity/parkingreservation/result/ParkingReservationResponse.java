/*
 * Gson-mapped body of the reserved-parking request: a "meta" object and a "data" list of
 * reservations, returned as parsed through the two getters with no further processing.
 */
package social.aan.app.au.activity.parkingreservation.result;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.net.response.MMeta;

public class ParkingReservationResponse {

    @SerializedName("meta")
    private MMeta meta;
    @SerializedName("data")
    private ArrayList<ParkingReservation> data;

    public MMeta getMeta() {
        return meta;
    }

    public ArrayList<ParkingReservation> getData() {
        return data;
    }

}
