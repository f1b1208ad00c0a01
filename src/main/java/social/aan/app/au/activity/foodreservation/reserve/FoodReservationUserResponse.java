/*
 * Gson model of the user-reservations response: a meta object and the data list of reservation
 * orders that callGetFoodReservationForUser passes to the view as received.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.net.response.MMeta;

public class FoodReservationUserResponse {

    @SerializedName("data")
    private ArrayList<FoodReservationUser> data;
    @SerializedName("meta")
    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public ArrayList<FoodReservationUser> getData() {
        return data;
    }

    public void setData(ArrayList<FoodReservationUser> data) {
        this.data = data;
    }
}
