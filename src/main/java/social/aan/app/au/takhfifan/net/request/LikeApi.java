package social.aan.app.au.takhfifan.net.request;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import social.aan.app.au.takhfifan.net.response.BookmarkResponse;
import social.aan.app.au.takhfifan.utilities.Constant;

/**
 * The user's likes. type is 1 for a place and 2 for a city.
 */
public interface LikeApi {

    @FormUrlEncoded
    @POST(Constant.API_SET_LIKE)
    Call<BookmarkResponse> addLike(@Field("id") String id, @Field("type") int type);

    @FormUrlEncoded
    @POST(Constant.API_REMOVE_LIKE)
    Call<BookmarkResponse> removeLike(@Field("id") String id, @Field("type") int type);
}
