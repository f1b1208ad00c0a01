/*
 * Gson model for the tiles reply: the JSON "meta" object fills meta and the "data" array fills
 * tiles, and both are read through getters.
 */
package social.aan.app.au.net.apis;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import social.aan.app.au.model.Tile;
import social.aan.app.au.net.response.MMeta;

public class GetTilesResponse {

    @SerializedName("meta")
    private MMeta meta;

    @SerializedName("data")
    private ArrayList<Tile> tiles;

    public MMeta getMeta() {
        return meta;
    }

    public ArrayList<Tile> getTiles() {
        return tiles;
    }

}
