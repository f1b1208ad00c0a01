package social.aan.app.au.takhfifan.models.tour;

import com.google.gson.annotations.SerializedName;

/**
 * The price range of all tours (numeric strings), the bounds of the tour filter.
 */
public class ToursPrices {
    @SerializedName("min_price")
    private String minPrice;
    @SerializedName("max_price")
    private String maxPrice;

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }
}
