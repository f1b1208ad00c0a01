package social.aan.app.au.takhfifan.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.au.takhfifan.models.ErrorMessageEvent;
import social.aan.app.au.takhfifan.net.response.GetAllCitiesResponse;
import social.aan.app.au.takhfifan.net.response.GetAllFoodPlacesResponse;
import social.aan.app.au.takhfifan.net.response.GetBookmarkedPlacesResponse;
import social.aan.app.au.takhfifan.net.response.GetCitiesListResponse;
import social.aan.app.au.takhfifan.net.response.GetCitiesResponse;
import social.aan.app.au.takhfifan.net.response.GetPlacesDetailsResponse;
import social.aan.app.au.takhfifan.net.response.GetPlacesListResponse;
import social.aan.app.au.takhfifan.net.response.GetPlacesResponse;
import social.aan.app.au.takhfifan.net.response.HomeResponse;
import social.aan.app.au.takhfifan.utilities.Constant;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Builds the sub-app's Retrofit services. The base URL is Constant.SERVER_URL unless getInstance
 * is given another. Responses holding places or cities go through the custom deserializers of
 * this package, which type each place by its category and build the dynamic sections.
 */
public class ServiceGenerator {

    private static ServiceGenerator ourInstance;

    private final Context context;
    private String baseUrl;
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(HomeResponse.class, new GsonCustomDeserializerHomeResponse())
            .registerTypeAdapter(GetPlacesResponse.class, new GsonCustomDeserializerPlaceResponse())
            .registerTypeAdapter(GetPlacesListResponse.class, new GsonCustomDeserializerPlaceListResponse())
            .registerTypeAdapter(GetPlacesDetailsResponse.class, new GsonCustomDeserializerPlaceDetailResponse())
            .registerTypeAdapter(GetAllFoodPlacesResponse.class, new GsonCustomDeserializerFoodPlaceResponse())
            .registerTypeAdapter(GetAllCitiesResponse.class, new GsonCustomDeserializerAllCityResponse())
            .registerTypeAdapter(GetCitiesResponse.class, new GsonCustomDeserializerCityResponse())
            .registerTypeAdapter(GetCitiesListResponse.class, new GsonCustomDeserializerCityListResponse())
            .registerTypeAdapter(GetBookmarkedPlacesResponse.class, new GsonCustomDeserializerBookPlaceResponse())
            .create();

    private ServiceGenerator(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * baseUrl null means Constant.SERVER_URL; a base without a trailing slash gets one. The
     * instance is kept for the running application (a new application gets a new one).
     */
    public static ServiceGenerator getInstance(Context context, String baseUrl) {
        if (ourInstance == null || ourInstance.context != context.getApplicationContext()) {
            ourInstance = new ServiceGenerator(context);
        }
        if (baseUrl == null) {
            ourInstance.baseUrl = Constant.SERVER_URL;
        } else {
            ourInstance.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        }
        return ourInstance;
    }

    public <S> S createServiceWithAccessToken(Class<S> serviceClass) {
        return createServiceWithAccessToken(serviceClass, "");
    }

    /**
     * Signs each request for the signed-in user with the headers userid, token and hash (of userid,
     * token and hashExtension); with nobody signed in requests go unsigned. A 401 answer posts an
     * ErrorMessageEvent.
     */
    public <S> S createServiceWithAccessToken(Class<S> serviceClass, final String hashExtension) {
        OkHttpClient.Builder client = clientBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder request = original.newBuilder();
                ApplicationLoader application = (ApplicationLoader) context;
                User user = application.getCurrentUser();
                String token = application.getAmeninToken();
                if (user != null && token != null) {
                    String userId = String.valueOf(user.getId());
                    request.header("userid", userId)
                            .header("token", token)
                            .header("hash", Tools.hashParams(userId + token + hashExtension));
                }
                Response response = chain.proceed(request.build());
                if (response.code() == 401) {
                    EventBus.getDefault().post(new ErrorMessageEvent("401 error"));
                }
                return response;
            }
        });
        return retrofit(client).create(serviceClass);
    }

    public <S> S createServiceBasicAuthentication(Class<S> serviceClass) {
        return retrofit(clientBuilder()).create(serviceClass);
    }

    private static OkHttpClient.Builder clientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
    }

    private Retrofit retrofit(OkHttpClient.Builder client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client.build())
                .build();
    }
}
