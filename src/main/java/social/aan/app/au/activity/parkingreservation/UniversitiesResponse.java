/*
 * Gson target for the universities reply: meta plus a list of University under data, which
 * callGetUniversitiesAPI hands to the view unchanged.
 */
package social.aan.app.au.activity.parkingreservation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.net.response.MMeta;

public class UniversitiesResponse {

    @SerializedName("meta")
    private MMeta meta;
    @SerializedName("data")
    private ArrayList<University> data;

    public MMeta getMeta() {
        return meta;
    }

    public ArrayList<University> getData() {
        return data;
    }
}
