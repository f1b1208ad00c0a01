package social.aan.app.au.activity.parkingreservation.pelakManagement;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.Pelak;
import social.aan.app.au.net.response.MMeta;

/**
 * Gson maps the list response's "meta" and "data" fields here; getData is handed to the view as
 * the plate list.
 */
public class PelakResponse {

    @SerializedName("meta")
    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    @SerializedName("data")
    private ArrayList<Pelak> data;

    public ArrayList<Pelak> getData() {
        return data;
    }
}
