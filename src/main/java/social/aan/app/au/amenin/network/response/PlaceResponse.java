/*
 * Wraps a places reply: meta carries the message or error and data an array of PlaceModel, each
 * null when its key is absent.
 */
package social.aan.app.au.amenin.network.response;

public class PlaceResponse {


    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public PlaceModel[] getData() {
        return data;
    }

    public void setData(PlaceModel[] data) {
        this.data = data;
    }

    private PlaceModel[] data;



}
