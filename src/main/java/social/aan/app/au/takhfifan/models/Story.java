/*
 * Holds one page of posts: a total count, the posts from the JSON key data, and next_page_url. A
 * caller can use that URL to request the following page.
 */
package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Story {
    /**
     * A primitive int, so it reads as 0 when the key is absent.
     */
    private int total;
    @SerializedName("data")
    private List<Post> posts;
    @SerializedName("next_page_url")
    private String nextUrl;

    public List<Post> getPosts() {
        return posts;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public int getTotal() {
        return total;
    }
}
