package social.aan.app.au.takhfifan.net.request;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import social.aan.app.au.takhfifan.net.response.BookmarkResponse;
import social.aan.app.au.takhfifan.net.response.GetAllCitiesResponse;
import social.aan.app.au.takhfifan.net.response.GetBookmarkedPlacesResponse;
import social.aan.app.au.takhfifan.net.response.GetPlacesResponse;
import social.aan.app.au.takhfifan.utilities.Constant;

/**
 * The user's bookmarks. type is 1 for a place and 2 for a city.
 */
public interface BookmarkApi {

    @FormUrlEncoded
    @POST(Constant.API_SET_BOOKMARK)
    Call<BookmarkResponse> addBookmark(@Field("id") String id, @Field("type") int type);

    @FormUrlEncoded
    @POST(Constant.API_REMOVE_BOOKMARK)
    Call<BookmarkResponse> removeBookmark(@Field("id") String id, @Field("type") int type);

    @GET(Constant.API_GET_PACE_BOOKMARK)
    Call<GetPlacesResponse> getPlceBookmark(@Query(Constant.QUERY_PAGE) int page);

    @GET(Constant.API_GET_CITY_BOOKMARK)
    Call<GetAllCitiesResponse> getCityBookmark(@Query(Constant.QUERY_PAGE) int page);

    @GET(Constant.API_GET_ALL_BOOKMARK)
    Call<GetBookmarkedPlacesResponse> getAllBookmark();
}
