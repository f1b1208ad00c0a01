package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.Post;

/**
 * A page of travelogues.
 */
public class GetTravelogueResponse {

    private MMeta meta;

    private Data data;

    public MMeta getMeta() {
        return meta;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        private int current_page;
        private int last_page;
        @SerializedName("data")
        private List<Post> travelogueList;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<Post> getTravelogueList() {
            return travelogueList;
        }
    }
}
