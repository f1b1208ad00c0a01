/*
 * A single GET to categories, returning a raw body for the caller to parse.
 */
package social.aan.app.au.amenin.network.apis;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CategoriesApis {


    @GET("categories")
    Call<ResponseBody> listCategories();
}
