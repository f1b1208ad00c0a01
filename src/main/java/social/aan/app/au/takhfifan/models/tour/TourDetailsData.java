/*
 * Carries a tour's details response: the tour itself, related tours and nearby categories. Gson
 * fills them from "details", "related" and "nearby_places".
 */
package social.aan.app.au.takhfifan.models.tour;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.Category;

public class TourDetailsData {
    TourData details;

    List<TourData> related;

    /**
     * The JSON key is snake case and the field is camel case, so this annotation is what links the
     * two.
     */
    @SerializedName("nearby_places")
    List<Category> nearbyPlaces;

    public TourData getDetails() {
        return details;
    }

    public void setDetails(TourData details) {
        this.details = details;
    }

    public List<TourData> getRelated() {
        return related;
    }

    public void setRelated(List<TourData> related) {
        this.related = related;
    }

    public List<Category> getNearbyPlaces() {
        return nearbyPlaces;
    }

    public void setNearbyPlaces(List<Category> nearbyPlaces) {
        this.nearbyPlaces = nearbyPlaces;
    }
}
