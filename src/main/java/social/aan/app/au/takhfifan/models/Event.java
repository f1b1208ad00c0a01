/*
 * Read-only record of id, title, image, HTML body, start date, short description and view count.
 * Values are filled from JSON and have no setters.
 */
package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

public class Event {
    private String id;
    private String title;
    private String image;
    private String html;
    /**
     * The annotation fixes the JSON key start_date, so renaming the field stardDate does not
     * change parsing.
     */
    @SerializedName("start_date")
    private String stardDate;
    @SerializedName("short_description")
    private String shorDescription;
    /**
     * A primitive int, so a missing key reads as 0 rather than null.
     */
    private int views;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getViews() {
        return views;
    }

    public String getHtml() {
        return html;
    }

    public String getShorDescription() {
        return shorDescription;
    }

    public String getStardDate() {
        return stardDate;
    }
}
