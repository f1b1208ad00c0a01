package social.aan.app.au.takhfifan.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.nextStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.waitUntil;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.services.AmeninPushTest;
import social.aan.app.au.takhfifan.views.activities.MainActivity;
import standin.server.TakhfifanApi;

/** takhfifan's Firebase services, handed a data message or a new token as Firebase would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AmeninPushTest.FirebaseToken.class, instrumentedPackages = "com.google.firebase.iid")
public class TakhfifanPushTest {

    private static final String PHONE = "09127770002";

    @Before
    public void setUp() {
        server();
    }

    @Test
    public void aNewTokenIsKeptAndSentOnlyForASignedInUser() {
        TourismFirebaseInstanceIdService service = Robolectric.buildService(TourismFirebaseInstanceIdService.class).create().get();
        User user = AmeninPushTest.signInAmenin(PHONE);
        int id = Integer.parseInt(user.getId());
        app().setCurrentUser(null);
        AmeninPushTest.FirebaseToken.token = "takhfifan-token-1";
        service.onTokenRefresh();
        assertEquals("takhfifan-token-1", app().getRefreshToken());
        assertTrue(TakhfifanApi.pushTokens(server().store(), id).isEmpty());

        app().setCurrentUser(user);
        AmeninPushTest.FirebaseToken.token = "takhfifan-token-2";
        service.onTokenRefresh();
        assertEquals("takhfifan-token-2", app().getRefreshToken());
        waitUntil(() -> TakhfifanApi.pushTokens(server().store(), id).contains("takhfifan-token-2"));
    }
}
