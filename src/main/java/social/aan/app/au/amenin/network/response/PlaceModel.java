package social.aan.app.au.amenin.network.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.amenin.network.enums.CategoryIdEnum;

/**
 * A place on the map. The coordinates come as strings; one that does not parse reads as 0.
 */
public class PlaceModel {

    private String name;
    @SerializedName("category_id")
    private CategoryIdEnum categoryId;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public CategoryIdEnum getCategoryId() {
        return categoryId;
    }

    public double getDoubleLatitude() {
        return parse(latitude);
    }

    public double getDoubleLongitude() {
        return parse(longitude);
    }

    static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
