/*
 * Fetches app settings: the full set parsed into GeneralAPIResponse, plus a light variant and a
 * force-update check as raw bodies.
 */
package social.aan.app.au.amenin.network.apis;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import social.aan.app.au.amenin.network.response.GeneralAPIResponse;

public interface GeneralApis {

    @GET("settings/general")
    Call<GeneralAPIResponse> getSettingGeneralApi();


    @GET("settings/general-light")
    Call<ResponseBody> getGeneralApi();

    /**
     * Both device and version go into the path, and Retrofit rejects a null path value.
     */
    @GET("settings/force-update/{device}/{version}")
    Call<ResponseBody> getForceUpdate(@Path("device")String device,@Path("version")String version);

}
