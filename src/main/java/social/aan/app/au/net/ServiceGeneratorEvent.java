/*
 * Creates Retrofit service proxies for event requests from its own static OkHttp and Retrofit
 * builders, which every factory here shares and changes, separate from ServiceGenerator's
 * builders. Each factory resets the client's interceptors to the logging one. The token factories
 * then add a header interceptor that serves cached responses when offline and, when online, signs
 * requests with userid, token and hash and posts an EventBus error on 401. getInstance rewrites
 * the shared base URL, so its call order relative to service creation decides which host later
 * services use. Only the QR game factory uses a separate Retrofit builder, with a host taken from
 * the loader or a fallback.
 */
package social.aan.app.au.net;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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

import social.aan.app.au.Constants;
import social.aan.app.au.model.ErrorMessageEvent;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class ServiceGeneratorEvent {

    /**
     * Static and reused across calls, so timeouts and the client set by one factory remain for the
     * next.
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    private static HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;
    /**
     * Lenient parsing makes Gson tolerate minor JSON format deviations rather than failing.
     */
    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();
    /**
     * Default base URL: the backend.host property or the staging host, plus /api/v1.0/.
     */
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.host", "https://staging.backend.example") + "/api/v1.0/")
                    .addConverterFactory(GsonConverterFactory.create(gson));
    /**
     * Built on the first getInstance call and never replaced.
     */
    private static ServiceGeneratorEvent ourInstance;
    /**
     * Updated by each factory call and read by getQrGameBaseUrl.
     */
    private static ApplicationLoader mApplicationLoader;
    private static Retrofit.Builder builderTemp;
    private ApplicationLoader auApp;
    private Context context;


    public static <S> S createServiceWithoutAuthentication(Class<S> serviceClass,
                                                            ApplicationLoader auApp
    ) {
        mApplicationLoader = auApp;
        // With no connection, this shows a toast on the main thread and returns null, so callers
        // must handle a null service.
        if (!auApp.isOnline()) {
            Global.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(auApp.getApplicationContext(), auApp.getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show();
                }
            });
            return null;
        }
        logging.setLevel(logLevel);
        // Resetting the interceptor list keeps repeated calls from stacking interceptors and drops
        // any header interceptor added by an earlier token call.
        httpClient.interceptors().clear();
        httpClient.addInterceptor(logging);
        return retrofit().create(serviceClass);
    }

    /**
     * Each call builds a client and stores it in the shared Retrofit builder before building.
     */
    private static Retrofit retrofit() {
        OkHttpClient client = httpClient.build();
        return builder
                .client(client)
                .build();
    }

    /**
     * Keeps the first caller's context only; every call sets the shared base URL, to baseUrl when
     * it is non-null or to the default otherwise.
     */
    public static ServiceGeneratorEvent getInstance(Context context
            , String baseUrl
    ) {
        if (ourInstance == null)
            ourInstance = new ServiceGeneratorEvent(context);
        if (baseUrl != null) {
            builder.baseUrl(baseUrl);
            Log.e("baseUrl is", "a " + baseUrl);
        } else {
            builder.baseUrl(System.getProperty("backend.host", "https://staging.backend.example") + "/api/v1.0/");
            Log.e("baseUrl is", "b https://staging.backend.example/api/v1.0/");
        }

        return ourInstance;
    }

    /**
     * Delegates with an empty extension, so the hash is computed from the user id and token alone.
     */
    public static <S> S createServiceWithAccessToken(final Class<S> serviceClass
            , final ApplicationLoader mApplicationLoader) {
        ServiceGeneratorEvent.mApplicationLoader = mApplicationLoader;
        return createServiceWithAccessToken(
                serviceClass
                , mApplicationLoader
                , "");
    }

    private static <S> S createServiceWithAccessToken(
            final Class<S> serviceClass
            , final ApplicationLoader auApp
            , final String hashExtension
    ) {
        mApplicationLoader = auApp;
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClient.connectTimeout(Constants.SERVER_TIME_OUT, TimeUnit.SECONDS);
        httpClient.readTimeout(Constants.SERVER_TIME_OUT, TimeUnit.SECONDS);
        httpClient.writeTimeout(Constants.SERVER_TIME_OUT, TimeUnit.SECONDS);
        // Logging is added ahead of the header interceptor, so it runs first and sees requests
        // without the auth headers.
        httpClient.interceptors().clear();
        httpClient.addInterceptor(logging);
        httpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();

                // Checked for each request, so connectivity is evaluated when a call runs, not
                // when the service is built.
                if (!auApp.isOnline()) {
                    Global.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(auApp.getApplicationContext(), auApp.getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show();
                        }
                    });

                    // answer from the cache only, accepting entries up to a day old
                    request = request.newBuilder()
                            .header("Cache-Control", "public, only-if-cached," +
                                    " max-stale=" + 60 * 60 * 24).build();
                    // only-if-cached stops OkHttp from using the network; without a usable cached
                    // entry the result is a 504 response.
                    Response originalResponse = chain.proceed(request);
                    originalResponse.cacheResponse();
                    return originalResponse;
                } else {
                    // Keeps the original method and body. Example: user id 7, token xyz and an
                    // empty extension hash the string 7xyz.
                    request = request.newBuilder()
                            .header("userid", String.valueOf(auApp.getOTPUserId()))
                            .header("token", auApp.getToken())
                            .header("hash", Utils.getHashValue(auApp.getOTPUserId() + auApp.getToken() + hashExtension))
                            .method(request.method(), request.body()).build();
                    Response originalResponse = chain.proceed(request);
                    Log.e("Url is", originalResponse.request().url().toString());
                    Log.e("ServiceGenerator", "Code : " + originalResponse.code());
                    // Subscribers are told about the 401 through EventBus, and the response is
                    // still returned unchanged.
                    if (originalResponse.code() == 401) {
                        EventBus.getDefault().post(new ErrorMessageEvent("401 error au"));
                    }
                    return originalResponse;
                }

            }
        });
        // The client captures the interceptors configured above and becomes the shared Retrofit
        // builder's client.
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = builder
                .client(client)
                .build();
        return retrofit.create(serviceClass);
    }


    /**
     * Sends requests to the QR game host with the same header and offline logic; the loader is
     * stored first so getQrGameBaseUrl can read its URL.
     */
    public static <S> S createServiceWithAccessTokenWithQrGameBaseUrl(
            final Class<S> serviceClass
            , final ApplicationLoader auApp
            , String hashExtension
    ) {
        mApplicationLoader = auApp;
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClient.connectTimeout(Constants.SERVER_TIME_OUT, TimeUnit.SECONDS);
        httpClient.readTimeout(Constants.SERVER_TIME_OUT, TimeUnit.SECONDS);
        httpClient.writeTimeout(Constants.SERVER_TIME_OUT, TimeUnit.SECONDS);
        httpClient.interceptors().clear();
        httpClient.addInterceptor(logging);
        httpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();

                if (!auApp.isOnline()) {
                    Global.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(auApp.getApplicationContext(), auApp.getString(R.string.internet_connection_error), Toast.LENGTH_LONG).show();
                        }
                    });

                    // answer from the cache only, accepting entries up to a day old
                    request = request.newBuilder()
                            .header("Cache-Control", "public, only-if-cached," +
                                    " max-stale=" + 60 * 60 * 24).build();
                    Response originalResponse = chain.proceed(request);
                    originalResponse.cacheResponse();
                    return originalResponse;
                } else {
                    Log.e("OTPUser id is", "" + auApp.getOTPUserId());
                    request = request.newBuilder()
                            .header("userid", String.valueOf(auApp.getOTPUserId()))
                            .header("token", auApp.getToken())
                            .header("hash", Utils.getHashValue(auApp.getOTPUserId() + auApp.getToken() + hashExtension))
                            .method(request.method(), request.body()).build();
                    Response originalResponse = chain.proceed(request);
                    Log.e("Url is", originalResponse.request().url().toString());
                    Log.e("ServiceGenerator", "Code : " + originalResponse.code());
                    if (originalResponse.code() == 401) {
                        EventBus.getDefault().post(new ErrorMessageEvent("401 error au"));
                    }
                    return originalResponse;
                }

            }
        });
        OkHttpClient client = httpClient.build();
        // Rebuilt on each call, so the QR host never changes the shared builder.
        builderTemp = setBuilderTemp();
        Retrofit retrofit = builderTemp
                .client(client)
                .build();
        return retrofit.create(serviceClass);
    }

    private static Retrofit.Builder setBuilderTemp() {
        return new Retrofit.Builder()
                .baseUrl(getQrGameBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson));
    }

    /**
     * Prefers the loader's QR game URL; if the loader or that URL is null, falls back to
     * backend.host or a fixed host on port 1000, plus a slash.
     */
    private static String getQrGameBaseUrl() {
        if (mApplicationLoader != null && mApplicationLoader.getQrGameBaseUrl() != null) {
            return mApplicationLoader.getQrGameBaseUrl();
        } else {
            return System.getProperty("backend.host", "http://203.0.113.10:1000") + "/";
        }
    }

    /**
     * Only the application context is kept, so the singleton never holds the caller's activity.
     */
    private ServiceGeneratorEvent(Context context
    ) {
        this.context = context.getApplicationContext();
    }

    /**
     * Attaches no auth headers, only logging; any timeouts that earlier token calls set still
     * apply.
     */
    public <S> S createServiceBasicAuthentication(Class<S> serviceClass) {
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClient.interceptors().clear();
        httpClient.addInterceptor(logging);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = builder
                .client(client)
                .build();
        return retrofit.create(serviceClass);
    }
}
