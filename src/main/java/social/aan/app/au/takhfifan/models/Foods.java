/*
 * Extends Place with a rating string and a list of food-type strings, both read-only.
 */
package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Foods extends Place {
    @SerializedName("rating")
    private String rating;
    /**
     * The JSON array food_types becomes this list; a missing key leaves it null, not empty.
     */
    @SerializedName("food_types")
    private List<String> foodTypesList;

    public String getRating() {
        return rating;
    }

    public List<String> getFoodTypesList() {
        return foodTypesList;
    }
}
