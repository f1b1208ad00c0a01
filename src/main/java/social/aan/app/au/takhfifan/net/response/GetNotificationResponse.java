/*
 * Models a paged notification list in which the outer "data" object carries paging values and an
 * inner "data" array of Notification items. Callers read the current items from
 * getNotificationList and use the page numbers or the next and previous URLs to ask for more.
 */
package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.Notification;

public class GetNotificationResponse {

    private MMeta meta;

    private Data data;

    public MMeta getMeta() {
        return meta;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * These two range values are kept as strings even though the paging values beside them are
         * ints, so parse them before doing arithmetic.
         */
        private String from;
        private String to;
        private int total;
        /**
         * The inner array sits at data.data, and an absent key gives a null list rather than an
         * empty one.
         */
        @SerializedName("data")
        private List<Notification> notificationList;
        @SerializedName("per_page")
        private int perPage;
        @SerializedName("last_page")
        private int last_page;
        @SerializedName("current_page")
        private int current_page;
        /**
         * Either page URL is null when its key is absent or sent as JSON null, so check it before
         * requesting another page.
         */
        @SerializedName("next_page_url")
        private String nextPageUrl;
        @SerializedName("prev_page_url")
        private String prevPageUrl;

        public int getTotal() {
            return total;
        }

        public int getPerPage() {
            return perPage;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        public String getPrevPageUrl() {
            return prevPageUrl;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public List<Notification> getNotificationList() {
            return notificationList;
        }
    }
}
