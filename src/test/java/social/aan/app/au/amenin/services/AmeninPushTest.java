package social.aan.app.au.amenin.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.waitUntil;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.au.amenin.views.activities.SplashActivity;
import standin.server.AmeninApi;

/**
 * amenin's Firebase services, handed a data message or a new token as Firebase would (its instance id stands in
 * for Firebase's, which the old token service reads).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AmeninPushTest.FirebaseToken.class, instrumentedPackages = "com.google.firebase.iid")
public class AmeninPushTest {

    private static final String PHONE = "09127770001";

    /** Firebase's instance id: hands out the token it was given. */
    @Implements(FirebaseInstanceId.class)
    public static class FirebaseToken {
        public static String token;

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

    /** Signs the phone in to amenin with its SMS code, as its sign-in screens do, and keeps the user in the app. */
    public static User signInAmenin(String phone) {
        post("user/signup/get-phone", new FormBody.Builder().add("phone", phone).add("hash", Tools.hashParams(phone)));
        String code = server().store().lastSmsCode(phone);
        JsonObject data = post("user/mci/verify-code", new FormBody.Builder().add("phone", phone).add("code", code)
                .add("device_id", "test").add("hash", Tools.hashParams(code + phone)));
        User user = new Gson().fromJson(data.get("user"), User.class);
        app().setCurrentUser(user);
        return user;
    }

    private static JsonObject post(String path, FormBody.Builder form) {
        Request request = new Request.Builder().url(server().baseUrl() + "/api/v1.1/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            assertEquals(path + ": " + json, 200, response.code());
            return json.getAsJsonObject("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void setUp() {
        server();
    }

    @Test
    public void aNewTokenIsKeptAndSentOnlyForASignedInUser() {
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        User user = signInAmenin(PHONE);
        app().setCurrentUser(null);
        FirebaseToken.token = "amenin-token-1";
        service.onTokenRefresh();
        assertEquals("amenin-token-1", app().getRefreshToken());
        assertNull(AmeninApi.pushToken(server().store(), PHONE));

        app().setCurrentUser(user);
        FirebaseToken.token = "amenin-token-2";
        service.onTokenRefresh();
        assertEquals("amenin-token-2", app().getRefreshToken());
        waitUntil(() -> "amenin-token-2".equals(AmeninApi.pushToken(server().store(), PHONE)));
    }
}
