package com.lorredex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.assertStarted;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.waitUntil;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lorredex.push.service.ChabokBackupAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import co.meetap.dev.R;
import social.aan.app.au.activity.SplashActivity;

/**
 * The push client's FCM path: Firebase hands ChabokFirebaseMessaging (the manifest's MESSAGING_EVENT service) a
 * data message; the notification it posts is tapped, acted on or dismissed through ChabokNotificationOpenedReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class ChabokFirebaseMessagingTest {

    private ServiceController<ChabokFirebaseMessaging> firebase;

    @Before
    public void setUp() {
        server();
        firebase = Robolectric.buildService(ChabokFirebaseMessaging.class).create();
    }

    @After
    public void tearDown() {
        firebase.destroy();
    }

    private static Bundle push(String id, String title, String message) {
        Bundle data = new Bundle();
        data.putString("from", "1234567890");
        data.putString("fromChabok", "true");
        data.putString("messageId", id);
        data.putString("title", title);
        data.putString("message", message);
        return data;
    }

    private void receive(Bundle data) {
        firebase.get().onMessageReceived(new RemoteMessage(data));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Waits until count notifications are shown and returns the last one posted. */
    private static Notification shown(int count) {
        waitUntil(() -> shadowOf(notifications()).getAllNotifications().size() == count);
        StatusBarNotification last = null;
        for (StatusBarNotification n : notifications().getActiveNotifications()) {
            if (last == null || n.getId() > last.getId()) {
                last = n;
            }
        }
        return last.getNotification();
    }

    private static void deliver(android.app.PendingIntent tap) {
        try {
            tap.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPushBecomesANotificationWithChannelTextsPictureActionsAndBadge() {
        Bundle data = push("fcm-1", "Exam timetable", "The timetable is out");
        data.putString("body", "Midterms start on Saturday");
        data.putString("androidChannelId", "news");
        data.putString("androidChannelName", "University news");
        data.putString("mediaUrl", server().baseUrl() + "/api/images/timetable.png");
        data.putString("actions", "[{\"id\":\"open_timetable\",\"title\":\"Show\",\"url\":\"example.org/timetable\"}]");
        data.putString("androidBadge", "4");
        receive(data);

        Notification n = shown(1);
        assertEquals("news", n.getChannelId());
        assertEquals("University news", notifications().getNotificationChannel("news").getName().toString());
        assertEquals("Exam timetable", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Midterms start on Saturday", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull("big picture from the server", n.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(1, n.actions.length);
        assertEquals("Show", n.actions[0].title.toString());
        assertEquals(4, AdpPushClient.get().getBadge());
    }

    @Test
    public void aTapOpensTheAppAnActionItsLinkAndADismissalNothing() {
        Bundle data = push("fcm-2", "Meal reserved", "Your lunch is reserved");
        data.putString("actions", "[{\"id\":\"open_menu\",\"title\":\"Menu\",\"url\":\"example.org/menu\"}]");
        receive(data);
        Notification n = shown(1);

        deliver(n.contentIntent);
        assertStarted(SplashActivity.class);

        deliver(n.actions[0].actionIntent);
        Intent link = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://example.org/menu", link.getDataString());
        boolean rebroadcast = false;
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            rebroadcast |= sent.getComponent() == null && "open_menu".equals(sent.getAction())
                    && "fcm-2".equals(sent.getStringExtra("messageId"));
        }
        assertTrue("the action id is broadcast to the app", rebroadcast);

        deliver(n.deleteIntent);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void anOlderNotificationsActionReportsItsOwnMessage() {
        Bundle exam = push("fcm-8", "Exam", "The exam moved to Monday");
        exam.putString("actions", "[{\"id\":\"show\",\"title\":\"Show\"}]");
        receive(exam);
        Notification older = shown(1);
        Bundle meal = push("fcm-9", "Meal", "Your lunch is reserved");
        meal.putString("actions", "[{\"id\":\"show\",\"title\":\"Show\"}]");
        receive(meal);
        shown(2);

        deliver(older.actions[0].actionIntent);
        String reported = null;
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            if (sent.getComponent() == null && "show".equals(sent.getAction())) {
                reported = sent.getStringExtra("messageId");
            }
        }
        assertEquals("fcm-8", reported);
    }

    @Test
    public void theCustomTemplateFillsTheNotificationViews() {
        Bundle data = push("fcm-3", "Parking", "Your parking spot is free");
        data.putString("template", "{\"type\":1}");
        receive(data);
        Notification n = shown(1);

        assertEquals(R.layout.push_notification_collapsed, n.contentView.getLayoutId());
        assertEquals(R.layout.push_notification_expanded, n.bigContentView.getLayoutId());
        View big = n.bigContentView.apply(app(), new FrameLayout(app()));
        assertEquals("Parking", ((TextView) big.findViewById(R.id.push_title)).getText().toString());
        assertEquals("Your parking spot is free", ((TextView) big.findViewById(R.id.push_body)).getText().toString());
        assertEquals(View.GONE, big.findViewById(R.id.push_image).getVisibility());
    }

    @Test
    public void repeatedForeignAndSilentPushesShowNothingAndACancelPushRemovesOne() {
        receive(push("fcm-4", "Class cancelled", "No class today"));
        shown(1);
        receive(push("fcm-4", "Class cancelled", "No class today"));
        Bundle foreign = push("fcm-5", "For another phone", "Not for this installation");
        foreign.putString("deviceId", "another-installation");
        receive(foreign);
        receive(push("fcm-6", "", null));
        receive(push("fcm-7", "Library", "Books are due"));
        shown(2);

        int first = notifications().getActiveNotifications()[0].getId();
        Bundle cancel = new Bundle();
        cancel.putString("cancelNotif", String.valueOf(first));
        receive(cancel);
        assertEquals(1, notifications().getActiveNotifications().length);
        assertEquals(first + 1, notifications().getActiveNotifications()[0].getId());
    }

    @Test
    public void aRestoreFromBackupWipesTheClientsIdentity() {
        assertNotNull(AdpPushClient.get().getInstallationId());
        Robolectric.buildBackupAgent(ChabokBackupAgent.class).create().get().onRestoreFinished();
        assertNull(AdpPushClient.get().getInstallationId());
    }
}
