package social.aan.app.au.takhfifan.net.request;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import social.aan.app.au.takhfifan.net.response.GetAppsResponse;
import social.aan.app.au.takhfifan.utilities.Constant;

/**
 * The maker's app catalogue.
 */
public interface MotornationApi {

    /**
     * exclude is the asking app's own package, left out of the list; a null type lists all kinds.
     */
    @GET(Constant.API_GET_APPS)
    Call<GetAppsResponse> getApps(@Query(Constant.QUERY_PAGE) int page, @Query(Constant.QUERY_EXCLUDE) String exclude,
                                  @Query(Constant.QUERY_TYPE) String type);
}
