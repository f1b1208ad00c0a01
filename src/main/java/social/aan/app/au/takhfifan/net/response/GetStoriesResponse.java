/*
 * Models a stories reply whose data object holds a header list of Post items and a single Story
 * value.
 */
package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.Post;
import social.aan.app.au.takhfifan.models.Story;

public class GetStoriesResponse {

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
         * The JSON "header" key fills topVideos, while "stories" maps by its field name.
         */
        @SerializedName("header") private List<Post> topVideos;
        private Story stories;

        public List<Post> getTopVideos() {
            return topVideos;
        }

        public Story getStories() {
            return stories;
        }
    }
}
