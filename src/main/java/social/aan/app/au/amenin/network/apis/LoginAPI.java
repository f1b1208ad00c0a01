/*
 * Form-encoded login calls that submit a phone with a hash, verify a code with device id and hash,
 * and post to the same signup path as BasicApis.signUp. All replies come back as raw bodies.
 */
package social.aan.app.au.amenin.network.apis;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginAPI {
    @FormUrlEncoded
    @POST("user/mci/verify-code")
    Call<ResponseBody> verifyCode(@Field("phone")String phone,@Field("code")String code,@Field("device_id")String deviceId,@Field("hash")String hash);

    @FormUrlEncoded
    @POST("user/signup/get-phone")
    Call<ResponseBody> getPhone(@Field("phone") String phone,@Field("hash")String hash);

    /**
     * The time_stamp argument is sent under the mtn_token key.
     */
    @FormUrlEncoded
    @POST("user/mtn/app/signup")
    Call<ResponseBody> loginAfterCharkhune(@Field("phone")String phone,@Field("mtn_token")String time_stamp,@Field("device_id")String deviceId,@Field("hash")String hash);
}
