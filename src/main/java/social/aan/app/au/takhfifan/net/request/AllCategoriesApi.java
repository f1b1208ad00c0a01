package social.aan.app.au.takhfifan.net.request;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import social.aan.app.au.takhfifan.net.response.GetAllFoodPlacesResponse;
import social.aan.app.au.takhfifan.net.response.GetCategoriesResponse;
import social.aan.app.au.takhfifan.net.response.GetPlacesDetailsResponse;
import social.aan.app.au.takhfifan.net.response.GetPlacesListResponse;
import social.aan.app.au.takhfifan.net.response.GetPlacesResponse;
import social.aan.app.au.takhfifan.utilities.Constant;

/**
 * Categories and the places in them.
 */
public interface AllCategoriesApi {

    @GET(Constant.API_GET_CATEGORIES)
    Call<GetCategoriesResponse> getCategories();

    @GET(Constant.API_GET_DETAILS_CATEGORIES)
    Call<GetPlacesResponse> getPlaceDetails(@Path("id") int categoryId, @Query(Constant.QUERY_PAGE) int page);

    @GET(Constant.API_GET_ALL_PLACES)
    Call<GetPlacesResponse> getAllPlaces(@Query(Constant.QUERY_PAGE) int page);

    @GET(Constant.API_SEARCH_PLACE)
    Call<GetPlacesResponse> getSearchedPlaces(@Path("keyword") String keyword, @Query(Constant.QUERY_PAGE) int page);

    /**
     * The same search narrowed to categories and countries; a null array sends no filter.
     */
    @GET(Constant.API_SEARCH_PLACE)
    Call<GetPlacesResponse> getSearchedPlacess(@Path("keyword") String keyword,
                                               @Query("categories[]") Integer[] categoryIds,
                                               @Query("countries[]") String[] countryIds,
                                               @Query(Constant.QUERY_PAGE) int page);

    /**
     * A place list picked by the editors (a slider's ref_id).
     */
    @GET(Constant.API_GET_LISTS)
    Call<GetPlacesListResponse> getPlacesList(@Path("id") String listId, @Query(Constant.QUERY_PAGE) int page);

    @GET(Constant.API_GET_FOODS_PLACES)
    Call<GetAllFoodPlacesResponse> getAllPlacesFoods();

    @GET(Constant.API_GET_DETAILS_PLACES)
    Call<GetPlacesDetailsResponse> getPlacesDetails(@Path("id") String placeId);
}
