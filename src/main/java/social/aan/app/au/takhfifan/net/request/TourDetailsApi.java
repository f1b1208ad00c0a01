package social.aan.app.au.takhfifan.net.request;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import social.aan.app.au.takhfifan.net.response.GetAllToursResponse;
import social.aan.app.au.takhfifan.net.response.GetToursListResponse;
import social.aan.app.au.takhfifan.net.response.TourDetailsResponse;
import social.aan.app.au.takhfifan.utilities.Constant;

public interface TourDetailsApi {

    @GET(Constant.API_GET_DETAILS_TOUR)
    Call<TourDetailsResponse> getTourDetails(@Path("id") String tourId);

    @GET(Constant.API_GET_ALL_TOURS)
    Call<GetAllToursResponse> getAllTours();

    /**
     * A later page, by the next_page_url of the previous one.
     */
    @GET
    Call<GetAllToursResponse> getAllTours(@Url String nextPageUrl);

    @GET(Constant.API_SEARCH_TOUR)
    Call<GetAllToursResponse> getAllSearchedTours(@Path("keyword") String keyword);

    /**
     * The same search narrowed to a price range and countries; null values send no filter.
     */
    @GET(Constant.API_SEARCH_TOUR)
    Call<GetAllToursResponse> getAllFilteredTours(@Path("keyword") String keyword,
                                                  @Query("min_price") String minPrice,
                                                  @Query("max_price") String maxPrice,
                                                  @Query("countries[]") String[] countryIds);

    @GET(Constant.API_GET_LISTS)
    Call<GetToursListResponse> getToursList(@Path("id") String listId);
}
