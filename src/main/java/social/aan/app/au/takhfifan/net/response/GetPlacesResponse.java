package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.Place;

/**
 * A page of places: data holds the paging keys and the items at data.data, which
 * GsonCustomDeserializerPlaceResponse rebuilds as typed places.
 */
public class GetPlacesResponse {

    private MMeta meta;

    private Data data;

    public MMeta getMeta() {
        return meta;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("last_page")
        private int lastPage;
        @SerializedName("data")
        private List<Place> places;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public List<Place> getPlaces() {
            return places;
        }

        public void setPlaces(List<Place> places) {
            this.places = places;
        }
    }
}
