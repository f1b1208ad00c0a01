/*
 * Maps only the "meta" object of a reply, so any "data" is ignored.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

public class MyError
{
    @SerializedName("meta")
    private MMeta meta;

    public MMeta getMeta()
    {
        return meta;
    }
}
