package social.aan.app.au.takhfifan.net.request;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;

import social.aan.app.au.takhfifan.utilities.Constant;

public interface LogoutApi {

    @POST(Constant.API_LOGOUT)
    Call<ResponseBody> logOutUser();
}
