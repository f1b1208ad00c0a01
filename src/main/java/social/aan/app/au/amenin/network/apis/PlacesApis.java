/*
 * Reports the user's own position with a form-encoded PUT and lists places around a coordinate.
 */
package social.aan.app.au.amenin.network.apis;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PlacesApis {

    /**
     * Coordinates travel here as strings in the form body, unlike nearbyPlaces, which puts doubles
     * into the path.
     */
    @FormUrlEncoded
    @PUT("user/self/locations/update")
    Call<ResponseBody> updateSelfLocation(@Field("latitude") String lat, @Field("longitude") String longitude);

    @GET("places/list/all/{latitude}/{longitude}")
    Call<ResponseBody> nearbyPlaces(@Path("latitude") double lat, @Path("longitude") double longitude);

}
