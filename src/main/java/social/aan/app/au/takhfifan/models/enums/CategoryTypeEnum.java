/*
 * Maps the numeric category codes "1" to "14" that Gson reads from JSON onto place categories. The
 * deserializers read each place's "type" field through it to choose a Place subclass.
 */
package social.aan.app.au.takhfifan.models.enums;

import com.google.gson.annotations.SerializedName;

public enum  CategoryTypeEnum {
    @SerializedName("1")
    HOTEL_TYPE,
    @SerializedName("2")
    FOODS_TYPE,
    @SerializedName("3")
    NATURE_TYPE,
    @SerializedName("4")
    CITY_SERVICES_TYPE,
    @SerializedName("5")
    SHOPPING_CENTER_TYPE,
    @SerializedName("6")
    HISTORICAL_TYPE,
    @SerializedName("7")
    RELIGIOUS_TYPE,
    @SerializedName("8")
    CULTURAL_ARTISTIC_TYPE,
    @SerializedName("9")
    ADMINISTRATIVE_TYPE,
    @SerializedName("10")
    HEALTH_TYPE,
    @SerializedName("11")
    INTERCITY_TRANSPORT_TYPE,
    @SerializedName("12")
    IN_TOWN_TRANSPORT_TYPE,
    @SerializedName("13")
    ENTERTAINMENT_TYPE,
    @SerializedName("14")
    VIEWS_TYPE,
    /**
     * Has no serialized name, so Gson matches it only by the text "UNKNOWN", never by a numeric
     * code.
     */
    UNKNOWN,
}
