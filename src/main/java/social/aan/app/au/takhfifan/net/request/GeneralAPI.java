package social.aan.app.au.takhfifan.net.request;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import social.aan.app.au.takhfifan.net.response.GetGeneralResponse;
import social.aan.app.au.takhfifan.net.response.GetNotificationStatusResponse;
import social.aan.app.au.takhfifan.utilities.Constant;

public interface GeneralAPI {

    /**
     * The sub-app's general settings, stored by MainActivity in ApplicationLoader.
     */
    @GET(Constant.API_GET_GENERAL_API)
    Call<GetGeneralResponse> getGeneral();

    /**
     * Turns push notifications on ("1") or off ("0") for the user; answers the updated user.
     */
    @FormUrlEncoded
    @POST(Constant.API_POST_NOTIFICATION_API)
    Call<GetNotificationStatusResponse> getNotification(@Field("status") String status);
}
