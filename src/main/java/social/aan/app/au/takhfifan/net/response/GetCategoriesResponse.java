/*
 * Reads a categories reply whose "data" key holds a JSON array, parsed into a list of Category.
 */
package social.aan.app.au.takhfifan.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import social.aan.app.au.takhfifan.models.Category;

public class GetCategoriesResponse {

    /**
     * An absent "data" key leaves the list null rather than empty, so callers should check before
     * iterating.
     */
    @SerializedName("data")
    private List<Category> categories;

    private MMeta meta;

    public MMeta getMeta() {
        return meta;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
