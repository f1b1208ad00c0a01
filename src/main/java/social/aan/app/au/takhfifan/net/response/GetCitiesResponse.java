/*
 * Pairs a single City payload with a meta block, set either by a parser or through the
 * two-argument constructor, and setData replaces the city afterward.
 */
package social.aan.app.au.takhfifan.net.response;

import social.aan.app.au.takhfifan.models.City;

public class GetCitiesResponse {

    public GetCitiesResponse(MMeta meta, City data) {
        this.meta = meta;
        this.data = data;
    }
    private MMeta meta;
    private City data;

    public MMeta getMeta() {
        return meta;
    }

    public City getData() {
        return data;
    }

    public void setData(City data) {
        this.data = data;
    }
}
