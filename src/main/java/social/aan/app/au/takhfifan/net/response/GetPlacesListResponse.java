package social.aan.app.au.takhfifan.net.response;

import java.util.List;

import social.aan.app.au.takhfifan.models.Place;

/**
 * An unpaged list of places at data; GsonCustomDeserializerPlaceListResponse types each one.
 */
public class GetPlacesListResponse {

    private MMeta meta;

    private List<Place> data;

    public MMeta getMeta() {
        return meta;
    }

    public List<Place> getData() {
        return data;
    }

    public void setData(List<Place> data) {
        this.data = data;
    }
}
