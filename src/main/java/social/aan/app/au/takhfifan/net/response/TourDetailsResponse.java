/*
 * Wraps a TourDetailsData payload with a meta block; package-visible fields and setters let code
 * change either part after parsing.
 */
package social.aan.app.au.takhfifan.net.response;

import social.aan.app.au.takhfifan.models.tour.TourDetailsData;

public class TourDetailsResponse {

    TourDetailsData data;

    MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public TourDetailsData getData() {
        return data;
    }

    public void setData(TourDetailsData data) {
        this.data = data;
    }


}
