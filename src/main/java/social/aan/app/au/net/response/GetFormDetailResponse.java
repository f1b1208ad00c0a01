/*
 * Maps a reply with a "meta" message and a "data" array of FormDetail items, exposed read-only
 * through two getters.
 */
package social.aan.app.au.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.FormDetail;

public class GetFormDetailResponse
{

    @SerializedName("meta")
    private MMeta meta;

    /**
     * The list is whatever Gson built from the "data" array; it stays null if the key is missing.
     */
    @SerializedName("data")
    private ArrayList<FormDetail> formDetailArrayList;

    public MMeta getMeta()
    {
        return meta;
    }

    public ArrayList<FormDetail> getFormDetailArrayList()
    {
        return formDetailArrayList;
    }
}
