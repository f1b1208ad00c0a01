/*
 * Gson model for the add-car-number reply: the "meta" object and a "data" plate object, filled
 * from those JSON keys through the SerializedName annotations.
 */
package social.aan.app.au.activity.parkingreservation.addplaque;

import com.google.gson.annotations.SerializedName;

import social.aan.app.au.model.Pelak;
import social.aan.app.au.net.response.MMeta;

public class AddCarNumberResponse {
    @SerializedName("meta")
    private MMeta meta;
    @SerializedName("data")
    private Pelak data;

    public MMeta getMeta() { return meta; }

    public void setMeta(MMeta meta) { this.meta = meta;}

    public Pelak getData() { return data; }

    public void setData(Pelak data) {this.data = data;}
}
