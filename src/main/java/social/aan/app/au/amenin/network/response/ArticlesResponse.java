package social.aan.app.au.amenin.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a media list: the page number, the number of the last page and the page's items.
 */
public class ArticlesResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("last_page")
        private int lastPage;
        @SerializedName("data")
        private List<ClipModel> mediaList;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public List<ClipModel> getMediaList() {
            return mediaList;
        }
    }
}
