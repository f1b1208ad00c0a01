/*
 * Maps the category ids that appear in JSON to constants through Gson; FRIENDS and UNKNOWN carry
 * no id and match only their own names.
 */
package social.aan.app.au.amenin.network.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Declaration order is not id order, so ordinal() differs from the id: HEALTH_CENTER has ordinal 0
 * but id 9.
 */
public enum CategoryIdEnum {
    @SerializedName("9")
    HEALTH_CENTER,@SerializedName("8")
    HELAL_AHMAR,
    @SerializedName("7")
        AMOOD,
    @SerializedName("6")
        MOKEB,
    @SerializedName("5")
        GARAGE,
    @SerializedName("4")
        RESTAURANT,
    @SerializedName("2")
        MASJED,@SerializedName("1")
    HOSEYNIE,@SerializedName("3")
        EMAMZADE,FRIENDS,UNKNOWN
}
