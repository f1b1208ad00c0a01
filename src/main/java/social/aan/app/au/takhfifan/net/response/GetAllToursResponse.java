package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.tour.TourData;

/**
 * A page of tours; paging follows next_page_url, null on the last page.
 */
public class GetAllToursResponse {

    private MMeta meta;

    private Data data;

    public MMeta getMeta() {
        return meta;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("next_page_url")
        private String nextPageUrl;
        @SerializedName("data")
        private List<TourData> tourDataList;

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        public List<TourData> getTourDataList() {
            return tourDataList;
        }
    }
}
