/*
 * Read-only media record holding an id, an int type, a media string and two timestamps. The
 * timestamps stay raw strings mapped from snake-case JSON keys.
 */
package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

public class Medias {
    private String id;
    private int type;
    private String media;
    /**
     * created_at and updated_at are kept unparsed; any date handling happens in the caller.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getMedia() {
        return media;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
