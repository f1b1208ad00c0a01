/*
 * Has the same shape as CardInformationResponse: meta is read by getter, while the CardInformation
 * under "data" is read only through its public field.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.CardInformation;

public class CardResultResponse
{
    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    public CardInformation data;


    public MMeta getMeta()
    {
        return meta;
    }
}
