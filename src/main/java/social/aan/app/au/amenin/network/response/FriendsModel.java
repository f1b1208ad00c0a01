package social.aan.app.au.amenin.network.response;

/**
 * A friend who shares a location. The coordinates come as strings; one that does not parse reads
 * as 0.
 */
public class FriendsModel {

    private String name;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public double getDoubleLatitude() {
        return PlaceModel.parse(latitude);
    }

    public double getDoubleLongitude() {
        return PlaceModel.parse(longitude);
    }
}
