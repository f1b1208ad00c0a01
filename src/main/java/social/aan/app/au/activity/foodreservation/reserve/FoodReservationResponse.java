/*
 * Gson model of the week-dates response: a meta object plus a data object. The presenter uses its
 * dates list to build the week and to key the foods request; send_date is also mapped.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.net.response.MMeta;

public class FoodReservationResponse {

    public static final int WEEK_NEXT = 1;

    @SerializedName("data")
    private FoodReservationDates mFoodReservationDates;
    @SerializedName("meta")
    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    public FoodReservationDates getFoodReservationDates() {
        return mFoodReservationDates;
    }

    public class FoodReservationDates {
        @SerializedName("dates")
        private ArrayList<String> gregorianFormattedDates;
        @SerializedName("send_date")
        private String gregorianFormattedDateSend;

        public ArrayList<String> getGregorianFormattedDates() {
            return gregorianFormattedDates;
        }

        public String getGregorianFormattedDateSend() {
            return gregorianFormattedDateSend;
        }
    }
}
