package social.aan.app.au.takhfifan.net.request;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import social.aan.app.au.takhfifan.net.response.HomeResponse;
import social.aan.app.au.takhfifan.utilities.Constant;

public interface SearchApi {

    /**
     * Places, cities and tours whose names contain the keyword, in the home feed's shape.
     */
    @GET(Constant.API_SEARCH_ALL)
    Call<HomeResponse> getSearchResults(@Path("keyword") String keyword);
}
