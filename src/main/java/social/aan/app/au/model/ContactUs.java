package social.aan.app.au.model;

import com.google.gson.annotations.SerializedName;

/**
 * One way to reach the university, from the general settings.
 */
public class ContactUs {

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("link_text")
    private String linkText;
    @SerializedName("link_url")
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
