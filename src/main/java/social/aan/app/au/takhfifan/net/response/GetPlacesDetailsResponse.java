/*
 * Wraps one Place under the "data" key with its meta block, with setters so either can be replaced
 * after parsing.
 */
package social.aan.app.au.takhfifan.net.response;

import social.aan.app.au.takhfifan.models.Place;

public class GetPlacesDetailsResponse {

    private Place data;

    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public Place getData() {
        return data;
    }

    public void setData(Place data) {
        this.data = data;
    }



}
