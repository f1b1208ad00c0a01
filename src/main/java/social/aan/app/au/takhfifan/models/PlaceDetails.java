/*
 * Wraps a place's full details with a list of nearby categories. Both parts have getters and
 * setters, so a caller can assemble one by hand as well as by parsing.
 */
package social.aan.app.au.takhfifan.models;

import java.util.List;

public class PlaceDetails {
    private Place details;
    private List<Category> nearby;

    public Place getDetails() {
        return details;
    }

    public void setDetails(Place details) {
        this.details = details;
    }

    public List<Category> getNearby() {
        return nearby;
    }

    public void setNearby(List<Category> nearby) {
        this.nearby = nearby;
    }
}
