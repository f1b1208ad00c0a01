/*
 * Gson fills meta and data from the same-named JSON keys; data is the created Comment, and meta
 * carries error messages.
 */
package social.aan.app.au.activity.meeting.comments;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.net.response.MMeta;

public class CommentResponse {

    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private Comment data;

    public MMeta getMeta() {
        return meta;
    }

    public Comment getData() {
        return data;
    }
}
