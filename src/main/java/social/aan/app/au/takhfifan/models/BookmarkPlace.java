package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bookmarked places page; GsonCustomDeserializerBookPlaceResponse replaces the list with the
 * typed places.
 */
public class BookmarkPlace {
    @SerializedName("data")
    private List<Place> placeList;

    public List<Place> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(List<Place> placeList) {
        this.placeList = placeList;
    }
}
