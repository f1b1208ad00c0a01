package social.aan.app.au.takhfifan.net.request;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import social.aan.app.au.takhfifan.net.response.GetAllCitiesResponse;
import social.aan.app.au.takhfifan.net.response.GetCitiesListResponse;
import social.aan.app.au.takhfifan.net.response.GetCitiesResponse;
import social.aan.app.au.takhfifan.utilities.Constant;

public interface CitiesDetailsApi {

    @GET(Constant.API_GET_CITIES_DETAILS)
    Call<GetCitiesResponse> getCitiesDetails(@Path("id") String cityId);

    @GET(Constant.API_GET_ALL_CITIES)
    Call<GetAllCitiesResponse> getAllCities();

    /**
     * A later page, by the next_page_url of the previous one.
     */
    @GET
    Call<GetAllCitiesResponse> getAllCities(@Url String nextPageUrl);

    @GET(Constant.API_SEARCH_CITY)
    Call<GetAllCitiesResponse> getSearchedCities(@Path("keyword") String keyword);

    @GET(Constant.API_SEARCH_CITY)
    Call<GetAllCitiesResponse> getSearchedCities(@Path("keyword") String keyword,
                                                 @Query("countries[]") String[] countryIds);

    @GET(Constant.API_GET_LISTS)
    Call<GetCitiesListResponse> getCitiesList(@Path("id") String listId);
}
