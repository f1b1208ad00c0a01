package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.Place;

/**
 * The top hotels and restaurants, a bare array at data.
 */
public class GetAllFoodPlacesResponse {

    private MMeta meta;

    @SerializedName("data")
    private List<Place> places;

    public MMeta getMeta() {
        return meta;
    }

    public List<Place> getPlaces() {
        return places;
    }

    public void setPlaces(List<Place> places) {
        this.places = places;
    }
}
