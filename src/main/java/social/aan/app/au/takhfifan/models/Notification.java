/*
 * Notification record whose fields are read from JSON. Snake-case keys such as is_viewed,
 * content_id, created_at and updated_at map onto camel-case fields. setViewed is the class's only
 * setter, so viewed state is the one value that can change after parsing.
 */
package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

public class Notification {
    private String title;
    private String message;
    private String id;
    private String text;
    private int type;
    private String url;
    /**
     * A primitive boolean, so a missing is_viewed key parses as false, meaning not viewed.
     */
    @SerializedName("is_viewed")
    private boolean isViewed;
    @SerializedName("content_id")
    private String contentId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isViewed() {
        return isViewed;
    }

    public void setViewed(boolean viewed) {
        isViewed = viewed;
    }
}
