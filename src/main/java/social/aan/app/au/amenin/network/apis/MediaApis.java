/*
 * Paged GET endpoints for four content lists. Each sends its page number as the page query
 * parameter, e.g. page 2 yields ?page=2, and returns the raw body.
 */
package social.aan.app.au.amenin.network.apis;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MediaApis {
    @GET("articles/ahadis")
    Call<ResponseBody> getAhadis(@Query("page") int page);

    @GET("articles/diet")
    Call<ResponseBody> getDiet(@Query("page") int page);

    @GET("quran/list")
    Call<ResponseBody> getSpeech(@Query("page") int page);


    @GET("videos/list")
    Call<ResponseBody> getVideos(@Query("page") int page);
}
