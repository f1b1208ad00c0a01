package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

/**
 * A home slider page. type: 1 a list, 2 a place, 3 an ad page (url). For a list, list_type says
 * what it holds (1 places, 2 cities, 3 tours) and ref_id names the list or the place.
 */
public class Slider {
    private int type;
    @SerializedName("list_type")
    private int listType;
    @SerializedName("ref_id")
    private String refId;
    private String url;
    private String image;
    private String title;
    private String description;

    public int getType() {
        return type;
    }

    public int getListType() {
        return listType;
    }

    public String getRefId() {
        return refId;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
