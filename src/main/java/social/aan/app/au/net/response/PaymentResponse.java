/*
 * Maps a reply with a "meta" message and one Payment object under "data", read through two
 * getters.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.Payment;

public class PaymentResponse
{
    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private Payment data;

    public MMeta getMeta()
    {
        return meta;
    }

    public Payment getData()
    {
        return data;
    }
}
