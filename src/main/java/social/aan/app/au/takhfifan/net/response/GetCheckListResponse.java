package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.TripTools;

/**
 * A page of the user's checklists.
 */
public class GetCheckListResponse {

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
        private List<TripTools> tripToolsList;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public List<TripTools> getTripToolsList() {
            return tripToolsList;
        }
    }
}
