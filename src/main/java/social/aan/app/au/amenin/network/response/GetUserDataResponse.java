/*
 * Parses the reply of UserDataAPI.uploadUserImg. The JSON data object maps to generalUserData, an
 * entities User, not the User class in this package.
 */
package social.aan.app.au.amenin.network.response;

import com.google.gson.annotations.SerializedName;

public class GetUserDataResponse {


    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    @SerializedName("data")
    private social.aan.app.au.amenin.models.entities.User generalUserData;



    public social.aan.app.au.amenin.models.entities.User getGeneralUserData() {
        return generalUserData;
    }
}
