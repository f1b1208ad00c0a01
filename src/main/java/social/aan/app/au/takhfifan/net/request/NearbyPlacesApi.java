package social.aan.app.au.takhfifan.net.request;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import social.aan.app.au.takhfifan.net.response.GetPlacesListResponse;
import social.aan.app.au.takhfifan.utilities.Constant;

public interface NearbyPlacesApi {

    /**
     * Places within radius km of the point, only of the given category codes when any are given.
     */
    @GET(Constant.API_GET_NEAR_PLACES)
    Call<GetPlacesListResponse> getNearPlaces(@Path("latitude") String latitude, @Path("longitude") String longitude,
                                              @Path("radius") int radius, @Query("categories[]") String... categoryIds);
}
