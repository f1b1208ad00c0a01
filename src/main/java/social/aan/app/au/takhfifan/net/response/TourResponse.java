/*
 * Holds one Tour under the "data" key beside a meta block, with setters so either part can be
 * replaced after the reply is parsed.
 */
package social.aan.app.au.takhfifan.net.response;

import social.aan.app.au.takhfifan.models.tour.Tour;

public class TourResponse {

    private Tour data;

    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    public void setMeta(MMeta meta) {
        this.meta = meta;
    }

    public Tour getData() {
        return data;
    }

    public void setData(Tour data) {
        this.data = data;
    }

}
