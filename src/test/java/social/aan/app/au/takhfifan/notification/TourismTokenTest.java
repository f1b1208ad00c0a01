package social.aan.app.au.takhfifan.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.waitUntil;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Executor;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.utils.Tools;
import standin.server.TakhfifanApi;

/** takhfifan's token service, handed a new token as Firebase would (its instance id stands in for Firebase's). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TourismTokenTest.FirebaseToken.class, instrumentedPackages = "com.google.firebase.iid")
public class TourismTokenTest {

    private static final String PHONE = "09191234567";

    /** Firebase's instance id: hands out the token it was given. */
    @Implements(FirebaseInstanceId.class)
    public static class FirebaseToken {
        static String token;

        @Implementation
        protected void __constructor__(FirebaseApp app, @ClassName("com.google.firebase.iid.Metadata") Object metadata,
                                       Executor tasks, Executor files, Provider<?> userAgent, Provider<?> heartBeat,
                                       FirebaseInstallationsApi installations) {
        }

        @Implementation
        protected static FirebaseInstanceId getInstance() throws ClassNotFoundException {
            return ReflectionHelpers.callConstructor(FirebaseInstanceId.class, from(FirebaseApp.class, null),
                    from(Class.forName("com.google.firebase.iid.Metadata"), null), from(Executor.class, null),
                    from(Executor.class, null), from(Provider.class, null), from(Provider.class, null),
                    from(FirebaseInstallationsApi.class, null));
        }

        @Implementation
        protected String getToken() {
            return token;
        }
    }

    @Test
    public void aNewTokenIsKeptAndSentOnlyForASignedInUser() {
        server();
        TourismFirebaseInstanceIdService service = Robolectric.buildService(TourismFirebaseInstanceIdService.class)
                .create().get();
        FirebaseToken.token = "tourism-token-1";
        service.onTokenRefresh();
        assertEquals("tourism-token-1", app().getRefreshToken());

        // amenin's account is the one takhfifan uses
        String phone = PHONE;
        post("user/signup/get-phone", new FormBody.Builder().add("phone", phone).add("hash", Tools.hashParams(phone)));
        String code = server().store().lastSmsCode(phone);
        JsonObject data = post("user/mci/verify-code", new FormBody.Builder().add("phone", phone).add("code", code)
                .add("device_id", "test").add("hash", Tools.hashParams(code + phone)));
        app().setCurrentUser(new Gson().fromJson(data.get("user"), User.class));
        assertTrue(TakhfifanApi.pushTokens(server().store(), PHONE).isEmpty());

        FirebaseToken.token = "tourism-token-2";
        service.onTokenRefresh();
        assertEquals("tourism-token-2", app().getRefreshToken());
        waitUntil(() -> TakhfifanApi.pushTokens(server().store(), PHONE).contains("tourism-token-2"));
        assertEquals(1, TakhfifanApi.pushTokens(server().store(), PHONE).size());
    }

    private static JsonObject post(String path, FormBody.Builder form) {
        Request request = new Request.Builder().url(server().baseUrl() + "/api/v1.1/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
