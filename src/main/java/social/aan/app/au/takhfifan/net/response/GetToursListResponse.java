package social.aan.app.au.takhfifan.net.response;

import java.util.List;

import social.aan.app.au.takhfifan.models.tour.TourData;

/**
 * An unpaged list of tours at data.
 */
public class GetToursListResponse {

    private MMeta meta;

    private List<TourData> data;

    public MMeta getMeta() {
        return meta;
    }

    public List<TourData> getData() {
        return data;
    }
}
