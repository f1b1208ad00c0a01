/*
 * Lists the kinds of dynamic content block a place can carry. Gson reads each one from a JSON
 * string identical to the constant's name.
 */
package social.aan.app.au.takhfifan.models.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Every serialized name equals its constant name, so renaming a constant while keeping its
 * annotation still parses the same JSON. Changing an annotation string changes which JSON is
 * accepted.
 */
public enum DynamicTypeEnum {
    @SerializedName("MAIN")
    MAIN,
    @SerializedName("TAG")
    TAG,
    @SerializedName("TEXT")
    TEXT,
    @SerializedName("GALLERY")
    GALLERY,
    @SerializedName("SECTION")
    SECTION,
    @SerializedName("MAP_IMAGE")
    MAP_IMAGE,
    @SerializedName("VERTICAL_LIST_PLACE")
    VERTICAL_LIST_PLACE,
    @SerializedName("CAROUSEL_PLACE")
    CAROUSEL_PLACE,
    @SerializedName("CAROUSEL_TOUR")
    CAROUSEL_TOUR,
    @SerializedName("CAROUSEL_CITY")
    CAROUSEL_CITY,
    @SerializedName("NEARBY_CATEGORY")
    NEARBY_CATEGORY,
    @SerializedName("CONTACT")
    CONTACT,
    @SerializedName("TEXT_ARRAY")
    TEXT_ARRAY,
    @SerializedName("ADDRESS")
    ADDRESS,
    @SerializedName("PHONE")
    PHONE,
    @SerializedName("BED")
    BED,
    @SerializedName("REVIEW")
    REVIEW,
}
