package social.aan.app.au.amenin.network.apis;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import social.aan.app.au.amenin.network.response.GetUserDataResponse;

public interface UserDataAPI {

    /**
     * A GET with no parameters.
     */
    @GET("user/logout")
    Call<ResponseBody> logout();

    /**
     * Posts to the same path as uploadUserImg, but sends only the name, form-encoded.
     */
    @FormUrlEncoded
    @POST("user/update-profile")
    Call<ResponseBody> updateUserData(@Field("name") String name);

    // the part name carries the file name so the image is sent as "image" with filename "pp.png"
    @Multipart
    @POST("user/update-profile")
    Call<GetUserDataResponse> uploadUserImg(@Part("file\";name=\"image\"; filename=\"pp.png\" ") RequestBody image, @Part("name") RequestBody name);
}
