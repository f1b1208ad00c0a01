/*
 * Maps a reply whose "data" object is parsed as a nested SignUpInformationResponse, which in turn
 * splits into a user part and a purchased card.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

public class RegistrationLoginResponse
{
    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private SignUpInformationResponse signUpInformationResponse;

    public MMeta getMeta()
    {
        return meta;
    }

    public SignUpInformationResponse getSignUpInformationResponse()
    {
        return signUpInformationResponse;
    }
}
