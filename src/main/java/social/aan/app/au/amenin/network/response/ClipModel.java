/*
 * Carries one media item from a list reply: title, body, html, file and image references, a
 * category number, timestamps and an int downloaded value.
 */
package social.aan.app.au.amenin.network.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.amenin.models.entities.MediaType;

public class ClipModel {


    /**
     * No setter exists for type, so its value comes from deserialization or stays null.
     */
    private MediaType type;
    /**
     * Unlike the other fields, video is package-private, so classes in this package can read or
     * write it directly.
     */
    String video;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    private String id;
    private String title;
    /**
     * The JSON key content_type maps here, and a missing key leaves 0.
     */
    @SerializedName("content_type")
    private int contentType;
    private String body;
    private String html;
    private String file;
    private String image;
    private String summary;
    private int category;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * With no annotation, downloaded is read from a downloaded key; setDownloaded lets callers
     * change it after parsing.
     */
    private int downloaded;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getContentType() {
        return contentType;
    }

    public String getBody() {
        return body;
    }

    public String getHtml() {
        return html;
    }

    public String getFile() {
        return file;
    }

    public String getImage() {
        return image;
    }

    public String getSummary() {
        return summary;
    }

    public int getCategory() {
        return category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }


    public MediaType getType() {
        return type;
    }


}
