/*
 * Declares Retrofit endpoints relative to the client's base URL. The article list and the per-user
 * JSON fetch return raw bodies, token registration parses into SendTokenResponse, and signUp posts
 * form fields.
 */
package social.aan.app.au.amenin.network.apis;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import social.aan.app.au.amenin.network.response.SendTokenResponse;

public interface BasicApis {
    @GET("lists/all")
    Call<ResponseBody> getAllArticles();
    /**
     * The user string is URL-encoded into the path, so "a b" becomes a%20b.
     */
    @GET("{user}/example.json")
    Call<ResponseBody> exampleRequest(@Path("user") String user);

    @FormUrlEncoded
    @POST("notifications/send-token")
    Call<SendTokenResponse> sendFirebaseToken(@Field("reg_id") String firebaseToken,@Field("type") String type);


    @FormUrlEncoded
    @POST("user/mtn/app/signup")
    Call<ResponseBody> signUp(@Field("mtn_token")String mtnToken, @Field("phone")String msisdn,@Field("device_id")String deviceId,@Field("hash")String hash);

}
