package social.aan.app.au.takhfifan.models.apps;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the maker's other apps.
 */
public class Apps {
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    private List<AppsData> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<AppsData> getData() {
        return data;
    }
}
