package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A city. dynamicTypes is not bound by Gson from the payload: DataUtils.deseializeCity builds it
 * from "dynamic_content".
 */
public class City {
    private String id;
    @SerializedName("name_fa")
    private String nameFa;
    @SerializedName("name_en")
    private String nameEn;
    private String image;
    @SerializedName("hex")
    private String dominantColor;
    private String latitude;
    private String longitude;
    private Country country;
    @SerializedName("is_liked")
    private boolean liked;
    @SerializedName("is_bookmarked")
    private boolean bookmarks;
    private transient List<DynamicType> dynamicTypes;

    public String getId() {
        return id;
    }

    public String getNameFa() {
        return nameFa;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getImage() {
        return image;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Country getCountry() {
        return country;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isBookmarks() {
        return bookmarks;
    }

    public void setBookmarks(boolean bookmarks) {
        this.bookmarks = bookmarks;
    }

    public List<DynamicType> getDynamicTypes() {
        return dynamicTypes;
    }

    public void setDynamicTypes(List<DynamicType> dynamicTypes) {
        this.dynamicTypes = dynamicTypes;
    }
}
