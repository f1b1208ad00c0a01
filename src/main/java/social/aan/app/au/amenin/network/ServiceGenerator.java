/*
 * Builds Retrofit service proxies from an OkHttpClient.Builder and a Retrofit.Builder held in
 * static fields, so every factory call reconfigures the same pair of builders. Each call clears
 * the interceptors and re-adds the logging interceptor. The access-token variants also add one
 * that stamps userid, token and hash headers from ApplicationLoader on each request and posts an
 * ErrorMessageEvent on a 401. getInstance sets the base URL on the shared Retrofit builder, and
 * that URL applies to every service built afterwards.
 */
package social.aan.app.au.amenin.network;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import social.aan.app.au.amenin.models.ErrorMessageEvent;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.messenger.ApplicationLoader;

public class ServiceGenerator {

    private static ServiceGenerator ourInstance;
    /**
     * Settings carry over between calls. After a static access-token call sets 50-second timeouts,
     * a later createServiceBasicAuthentication call builds with 50 seconds too.
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.host", "http://service.example") + "/api/v1.1/")
                    .addConverterFactory(GsonConverterFactory.create());

    /**
     * The application context captured when the singleton is first created; later getInstance
     * calls do not replace it.
     */
    private Context context;

    /**
     * An empty extension means the hash covers only the user id followed by the token.
     */
    public static <S> S createServiceWithAccessToken(Context context, Class<S> serviceClass) {
        return createServiceWithAccessToken(context, serviceClass, "");
    }

    /**
     * The instance variant, which uses the singleton's captured context instead of a
     * caller-supplied one.
     */
    public <S> S createServiceWithAccessToken1(Class<S> serviceClass) {
        return createServiceWithAccessToken(serviceClass, "");
    }

    public <S> S createServiceWithAccessToken(Class<S> serviceClass, String hashExtension) {

        // The logging interceptor is one shared object, so this level applies to every client that
        // holds it.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.writeTimeout(60, TimeUnit.SECONDS);

        // Clearing first stops header interceptors from piling up across calls; without it, each
        // call would add another one.
        httpClient.interceptors().clear();
        httpClient.addInterceptor(logging);
        httpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // Headers are computed on every request, so a new token in ApplicationLoader is
                // used without building a new service. The hash is Tools.hashParams over userid +
                // token + hashExtension, so id 42, token "abc" and extension "x" hash "42abcx".
                // The context must be an ApplicationLoader, or the cast fails when each request
                // runs.
                Request request = original
                        .newBuilder()
                        .header("userid", String.valueOf(((ApplicationLoader) context).getAmeninUser().getId()))
                        .header("token", ((ApplicationLoader) context).getAmeninToken())
                        .header("hash", Tools.hashParams(String.valueOf(((ApplicationLoader) context).getAmeninUser().getId()) + ((ApplicationLoader) context).getAmeninToken() + hashExtension))
                        .method(original.method(), original.body())
                        .build();

                Response response = chain.proceed(request);

                // The event is posted, but the 401 response is still returned to the caller. The
                // message text differs from the static variant's "401 error".
                if (response.code() == 401) {
                    EventBus.getDefault().post(new ErrorMessageEvent("401 error amenin"));
                }

                return response;
            }
        });

        OkHttpClient client = httpClient.build();
        // Setting the client also mutates the shared Retrofit builder that later calls reuse.
        Retrofit retrofit = builder.client(client).build();
        return retrofit.create(serviceClass);
    }

    /**
     * Uses the caller's context, captured by the interceptor. It needs no singleton, but the
     * context must be an ApplicationLoader for the casts to succeed at request time.
     */
    public static <S> S createServiceWithAccessToken(Context context, Class<S> serviceClass, String hashExtension) {

        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        httpClient.connectTimeout(50, TimeUnit.SECONDS);
        httpClient.readTimeout(50, TimeUnit.SECONDS);
        httpClient.writeTimeout(50, TimeUnit.SECONDS);

        httpClient.interceptors().clear();
        httpClient.addInterceptor(logging);
        httpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                Request request = original
                        .newBuilder()
                        .header("userid", String.valueOf(((ApplicationLoader) context).getAmeninUser().getId()))
                        .header("token", ((ApplicationLoader) context).getAmeninToken())
                        .header("hash", Tools.hashParams(String.valueOf(((ApplicationLoader) context).getAmeninUser().getId()) + ((ApplicationLoader) context).getAmeninToken() + hashExtension))
                        .method(original.method(), original.body())
                        .build();

                Response response = chain.proceed(request);

                if (response.code() == 401) {
                    EventBus.getDefault().post(new ErrorMessageEvent("401 error"));
                }

                return response;
            }
        });

        return retrofit().create(serviceClass);
    }


    /**
     * Adds no auth headers and sets no timeouts, so it inherits whatever timeouts an earlier call
     * left. If none was set, OkHttp's defaults apply.
     */
    public static <S> S createServiceBasicAuthentication(Class<S> serviceClass) {

        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        httpClient.interceptors().clear();
        httpClient.addInterceptor(logging);
        return retrofit().create(serviceClass);
    }

    /**
     * Builds from the current state of both shared builders, including the base URL most recently
     * set by getInstance.
     */
    private static Retrofit retrofit() {
        OkHttpClient client = httpClient.build();
        return builder.client(client).build();
    }

    /**
     * Creates the singleton on the first call only, but sets the shared base URL on every call;
     * passing null restores the default URL.
     */
    public static ServiceGenerator getInstance(Context context, String baseUrl) {
        if (ourInstance == null) {
            ourInstance = new ServiceGenerator(context);
        }

        if (baseUrl != null) {
            // Retrofit rejects a base URL whose path does not end in "/", so baseUrl must include
            // the trailing slash.
            ourInstance.builder.baseUrl(baseUrl);
        } else {
            ourInstance.builder.baseUrl(System.getProperty("backend.host", "http://service.example") + "/api/v1.1/");
        }

        return ourInstance;
    }

    /**
     * Keeps the application context rather than the caller's, so the singleton does not hold on to
     * an Activity.
     */
    private ServiceGenerator(Context context) {
        this.context = context.getApplicationContext();
    }

}
