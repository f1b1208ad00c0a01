package social.aan.app.au.activity.foodreservation.reserve;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.Food;
import social.aan.app.au.net.response.MMeta;

/**
 * Gson model of the meal-list reply: the week's foods in "data". getFoods returns null when "data"
 * is absent.
 */
public class FoodsListResponse {

    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private ArrayList<Food> foods;

    public ArrayList<Food> getFoods() {
        return foods;
    }
}
