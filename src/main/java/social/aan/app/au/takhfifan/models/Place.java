/*
 * Base model for the place categories. Subclasses extend it and, in some cases, add fields. It
 * carries names, descriptions, contact data, location, tags, media, sections, a nested list of
 * places and a subcategory. Several string getters turn null into an empty string. getType falls
 * back to CategoryTypeEnum.UNKNOWN. The coordinate helpers turn the raw latitude and longitude
 * strings into doubles, defaulting to 0. Only the bookmark flag, the liked flag and dynamicTypes
 * can be changed after parsing.
 */
package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.enums.CategoryTypeEnum;

public class Place {
    private String id;
    @SerializedName("name_fa")
    private String nameFa;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("short_description")
    private String shortDescription;
    /**
     * The JSON key hex is stored under the name dominantColor and returned as given, with no
     * colour parsing.
     */
    @SerializedName("hex")
    private String dominantColor;
    private String description;
    private String address;
    @SerializedName("phone")
    private List<String> phoneList;
    private String image;
    @SerializedName("country_id")
    private String countryId;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("country")
    private Country country;
    @SerializedName("city")
    private City city;
    @SerializedName("tags")
    private List<Tags> tagsList;
    @SerializedName("media")
    private List<Media> mediasList;
    /**
     * A primitive boolean, so a missing is_liked key reads as false; setLiked changes it locally.
     */
    @SerializedName("is_liked")
    private boolean isLiked;
    /**
     * Filled from is_bookmarked; isBookmarks and setBookmarks read and change it.
     */
    @SerializedName("is_bookmarked")
    private boolean bookmarks;
    private String latitude;
    private String longitude;
    @SerializedName("map_image")
    private String mapImage;
    @SerializedName("sections")
    private List<Sections> sectionsList;
    /**
     * No annotation, so it is read from the JSON key type; getType covers the case where the key
     * is absent or null.
     */
    private CategoryTypeEnum type;
    /**
     * The JSON key data holds nested Place objects, so a place can contain child places of the
     * same shape.
     */
    @SerializedName("data")
    private List<Place> placeList;
    @SerializedName("subcategory")
    private SubCategory subCategory;
    /**
     * Package-private with no annotation; it can be filled by the key dynamicTypes or later
     * through setDynamicTypes.
     */
    List<DynamicType> dynamicTypes;

    public String getId() {
        return id;
    }

    /**
     * Returns an empty string instead of null, so callers can use the name without a null check.
     * getNameEn, getShortDescription, getDescription and getAddress follow the same rule.
     */
    public String getNameFa() {
        if (nameFa == null) {
            return "";
        }
        return nameFa;
    }

    public String getNameEn() {
        if (nameEn == null) {
            return "";
        }
        return nameEn;
    }

    public String getShortDescription() {
        if (shortDescription == null) {
            return "";
        }
        return shortDescription;
    }

    public String getDescription() {
        if (description == null) {
            return "";
        }
        return description;
    }

    public String getAddress() {
        if (address == null) {
            return "";
        }
        return address;
    }

    /**
     * Unlike the name and description getters, the list getters return null as-is when the key was
     * missing.
     */
    public List<String> getPhoneList() {
        return phoneList;
    }

    public String getImage() {
        return image;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCityId() {
        return cityId;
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

    public City getCity() {
        return city;
    }

    public List<Tags> getTagsList() {
        return tagsList;
    }

    public List<Media> getMediasList() {
        return mediasList;
    }

    public List<Sections> getSectionsList() {
        return sectionsList;
    }

    /**
     * Maps a missing or null type to CategoryTypeEnum.UNKNOWN, so callers switching on the result
     * never receive null.
     */
    public CategoryTypeEnum getType() {
        if (type == null)
            return CategoryTypeEnum.UNKNOWN;
        return type;
    }

    public boolean isBookmarks() {
        return bookmarks;
    }

    public void setBookmarks(boolean bookmarks) {
        this.bookmarks = bookmarks;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public String getMapImage() {
        return mapImage;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public SubCategory getSubCategory() {
        return subCategory;
    }

    /**
     * Parses the stored latitude string. For example, "35.7" gives 35.7. A null value makes
     * Double.parseDouble throw NullPointerException, and text like "abc" makes it throw
     * NumberFormatException. Both are caught and yield 0, so 0 cannot be told apart from a real
     * zero coordinate.
     */
    public double getDoubleLatitude() {
        try {
            return Double.parseDouble(latitude);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same parsing as getDoubleLatitude, applied to longitude; a null or unparsable value returns
     * 0.
     */
    public double getDoubleLongitude() {
        try {
            return Double.parseDouble(longitude);
        } catch (Exception e) {
            return 0;
        }
    }

    public List<DynamicType> getDynamicTypes() {
        return dynamicTypes;
    }

    public void setDynamicTypes(List<DynamicType> dynamicTypes) {
        this.dynamicTypes = dynamicTypes;
    }
}
