/*
 * Two media types whose JSON form under Gson is the string "3" or "5", not the constant name.
 */
package social.aan.app.au.amenin.models.entities;

import com.google.gson.annotations.SerializedName;

public enum MediaType {

    @SerializedName("3")
    TYPE_VIDEO, @SerializedName("5")TYPE_PODCAST

}
