package social.aan.app.au.takhfifan.net.request;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import social.aan.app.au.takhfifan.net.response.GetGeneralResponse;
import social.aan.app.au.takhfifan.net.response.GetNotificationResponse;
import social.aan.app.au.takhfifan.net.response.ModifyProfileResponse;
import social.aan.app.au.takhfifan.utilities.Constant;

public interface ProfileApi {

    @GET(Constant.API_GET_USER_INFO)
    Call<ModifyProfileResponse> getProfileData();

    /**
     * gender: "1" man, "2" woman, "3" other, "4" not told.
     */
    @FormUrlEncoded
    @POST(Constant.API_POST_UPDATE_USER_INFO)
    Call<ModifyProfileResponse> modifyWithotImage(@Field("name") String name, @Field("family") String family,
                                                  @Field("email") String email, @Field("gender") String gender);

    @Multipart
    @POST(Constant.API_POST_USER_IMG)
    Call<ModifyProfileResponse> uploadUserImg(@Part("image\"; filename=\"image.jpg") RequestBody image,
                                              @Part("name") RequestBody name, @Part("family") RequestBody family,
                                              @Part("email") RequestBody email, @Part("gender") RequestBody gender);

    @GET(Constant.API_NOTIFICATION_API)
    Call<GetNotificationResponse> getNotificationList(@Query(Constant.QUERY_PAGE) int page);

    /**
     * type 1 is Android.
     */
    @FormUrlEncoded
    @POST(Constant.API_POST_SEND_TOKEN)
    Call<GetGeneralResponse> sendDeviceToken(@Field("token") String token, @Field("type") int type);
}
