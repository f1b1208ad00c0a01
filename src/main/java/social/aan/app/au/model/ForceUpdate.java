package social.aan.app.au.model;

import com.google.gson.annotations.SerializedName;

/**
 * The version check's answer: status 1 up to date, 2 minor update, 3 forced update; where to get the new version.
 */
public class ForceUpdate {

    @SerializedName("status")
    private int status;
    @SerializedName("url")
    private String url;
    @SerializedName("message")
    private String message;
    @SerializedName("new_version")
    private String newVersion;

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }

    public String getNewVersion() {
        return newVersion;
    }
}
