package social.aan.app.au.takhfifan.models.tour;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.City;

/**
 * The bookmarked cities page of user/self/bookmarks.
 */
public class BookmarkCity {
    @SerializedName("data")
    private List<City> cityList;

    public List<City> getCityList() {
        return cityList;
    }
}
