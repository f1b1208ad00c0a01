/*
 * Models a bookmarks reply whose "data" object splits into a places part and a cities part, each
 * read into its own model through the nested Data class.
 */
package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.takhfifan.models.BookmarkPlace;
import social.aan.app.au.takhfifan.models.tour.BookmarkCity;

public class GetBookmarkedPlacesResponse {

    public GetBookmarkedPlacesResponse() {
    }

    /**
     * Builds a reply by hand from given parts, while the no-arg form leaves both fields null for a
     * parser to fill.
     */
    public GetBookmarkedPlacesResponse(MMeta meta, Data data) {
        this.meta = meta;
        this.data = data;
    }

    private MMeta meta;
    private Data data;

    public MMeta getMeta() {
        return meta;
    }

    public Data getData() {
        return data;
    }

    /**
     * Maps the JSON keys "places" and "cities" onto the renamed fields, so a key absent from the
     * reply makes its getter return null.
     */
    public class Data{
        @SerializedName("places") private BookmarkPlace bookmarkPlace;
        @SerializedName("cities") private BookmarkCity bookmarkCity;

        public BookmarkPlace getBookmarkPlace() {
            return bookmarkPlace;
        }

        public BookmarkCity getBookmarkCity() {
            return bookmarkCity;
        }
    }
}
