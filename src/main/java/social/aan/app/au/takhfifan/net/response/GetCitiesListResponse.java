package social.aan.app.au.takhfifan.net.response;

import java.util.List;

import social.aan.app.au.takhfifan.models.City;

/**
 * An unpaged list of cities at data.
 */
public class GetCitiesListResponse {

    private MMeta meta;

    private List<City> data;

    public MMeta getMeta() {
        return meta;
    }

    public List<City> getData() {
        return data;
    }

    public void setData(List<City> data) {
        this.data = data;
    }
}
