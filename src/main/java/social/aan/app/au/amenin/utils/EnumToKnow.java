package social.aan.app.au.amenin.utils;

import com.google.gson.annotations.SerializedName;

public enum EnumToKnow {
    @SerializedName("1")
    VERTICAL,
    @SerializedName("2")
    MEDICAL_ADVICES,
    @SerializedName("3")
    NEEDED_TOOLS,
    @SerializedName("4")
    SIM_CART,
    @SerializedName("5")
    WALKING_RULES,
    @SerializedName("6")
    SECURITY_ADVICES,
    @SerializedName("7")
    TRIP_COSTS
}
