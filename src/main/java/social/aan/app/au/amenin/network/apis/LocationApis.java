/*
 * Endpoints for location sharing between contacts. A share request is sent by contact_id, pending
 * requests are listed, and one is accepted or rejected by friend_id. Friends are also listed
 * around a coordinate, and every call returns the raw body for the caller to parse.
 */
package social.aan.app.au.amenin.network.apis;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface LocationApis {

    @FormUrlEncoded
    @POST("locations/share")
    Call<ResponseBody> shareLocation(@Field("contact_id") String userId);

    @GET("locations")
    Call<ResponseBody> getListLocationRequest();

    // DELETE with a form body needs the generic @HTTP annotation
    @FormUrlEncoded
    @HTTP(method = "DELETE",path = "locations/reject",hasBody = true)
    Call<ResponseBody> rejecttLocationRequest(@Field("friend_id") String userId);

    @FormUrlEncoded
    @PUT("locations/accept")
    Call<ResponseBody> acceptLocationRequest(@Field("friend_id") String userId);

    /**
     * Coordinates enter the path in their default string form, e.g. 35.7 and 51.4 give
     * locations/friends/35.7/51.4.
     */
    @GET("locations/friends/{latitude}/{longitude}")
    Call<ResponseBody> allFriends(@Path("latitude") double lat, @Path("longitude") double longitude);

}
