package social.aan.app.au.takhfifan.net.request;

import retrofit2.Call;
import retrofit2.http.GET;

import social.aan.app.au.takhfifan.net.response.HomeResponse;
import social.aan.app.au.takhfifan.utilities.Constant;

public interface HomeApi {

    @GET(Constant.API_GET_HOME)
    Call<HomeResponse> getHome();
}
