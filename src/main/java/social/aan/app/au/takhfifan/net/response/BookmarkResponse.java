/*
 * Reads a bookmark reply made of a meta block and an integer taken from the JSON "data" key.
 */
package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

public class BookmarkResponse {

    private MMeta meta;

    /**
     * An absent "data" key leaves this at 0.
     */
    @SerializedName("data")
    private int countNumber;

    public MMeta getMeta() {
        return meta;
    }

    public int getCountNumber() {
        return countNumber;
    }
}
