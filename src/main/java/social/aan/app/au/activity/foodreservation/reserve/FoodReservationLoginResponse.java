/*
 * Gson maps a JSON response's "meta" object to meta and its "data" object to the user, which
 * callers read with getUserData and can replace with setUserData.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.User;
import social.aan.app.au.net.response.MMeta;

public class FoodReservationLoginResponse {

    @SerializedName("meta")
    private MMeta meta;
    @SerializedName("data")
    private User mUser;

    public MMeta getMeta() {
        return meta;
    }


    public User getUserData() {
        return mUser;
    }

    public void setUserData(User mUser){
        this.mUser=mUser;
    }

}
