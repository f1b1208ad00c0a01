package com.lorredex.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static social.aan.app.Backend.app;
import static social.aan.app.Backend.server;
import static social.aan.app.Backend.signInPhone;
import static social.aan.app.Backend.signInRole;
import static social.aan.app.Backend.waitUntil;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.google.firebase.messaging.RemoteMessage;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import co.meetap.dev.R;
import social.aan.app.au.activity.SplashActivity;
import social.aan.app.au.activity.home.profile.setting.SettingActivity;
import social.aan.app.au.model.User;
import social.aan.app.ui.LaunchActivity;

/**
 * The push client's realtime channel: the app's start runs PushService, which keeps an MQTT connection to the broker
 * (Debian's mosquitto, started here on a free loopback port); the push server's side is a plain MQTT client.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    private static final String APP = "app/co.meetap.dev/";
    private static int port;
    private static File config;
    private static Process broker;
    private static final List<String> brokerLog = Collections.synchronizedList(new ArrayList<String>());

    private ServiceController<PushService> service;
    private MqttClient pushServer;

    @BeforeClass
    public static void startBroker() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        config = File.createTempFile("mosquitto", ".conf");
        Files.write(config.toPath(), ("listener " + port + " 127.0.0.1\nallow_anonymous true\n"
                + "log_dest stderr\nlog_type subscribe\nlog_type error\n").getBytes(StandardCharsets.UTF_8));
        runBroker();
        System.setProperty("push.broker", "tcp://127.0.0.1:" + port);
    }

    private static void runBroker() throws IOException {
        broker = new ProcessBuilder("/usr/sbin/mosquitto", "-c", config.getPath()).redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(broker.getInputStream(), StandardCharsets.UTF_8));
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    brokerLog.add(line);
                }
            } catch (IOException ignored) {
                // the broker stopped
            }
        });
        reader.setDaemon(true);
        reader.start();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                if (System.currentTimeMillis() > end) {
                    throw notYet;
                }
            }
        }
    }

    private static void stopBroker() throws InterruptedException {
        broker.destroy();
        broker.waitFor(10, TimeUnit.SECONDS);
    }

    @AfterClass
    public static void tearDownBroker() throws InterruptedException {
        stopBroker();
        System.clearProperty("push.broker");
        config.delete();
    }

    @Before
    public void setUp() throws MqttException {
        server();
        pushServer = new MqttClient("tcp://127.0.0.1:" + port, "push-server", new MemoryPersistence());
        pushServer.connect();
    }

    @After
    public void tearDown() throws MqttException {
        if (service != null) {
            service.destroy();
        }
        if (pushServer.isConnected()) {
            pushServer.disconnect();
        }
        pushServer.close();
    }

    private static String installation() {
        return AdpPushClient.get().getInstallationId();
    }

    /** How often the broker has taken a subscription of this installation to the topic. */
    private static int subscriptions(String topic) {
        int count = 0;
        synchronized (brokerLog) {
            for (String line : brokerLog) {
                count += line.endsWith(" " + installation() + " 1 " + topic) ? 1 : 0;
            }
        }
        return count;
    }

    /** The program starts (its launcher), which starts PushService; it connects and takes its personal topic. */
    private void startTheApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(PushService.class.getName(), start.getComponent().getClassName());
        service = Robolectric.buildService(PushService.class, start).create().startCommand(0, 1);
        waitUntil(() -> subscriptions(personalTopic()) == 1);
    }

    private static String personalTopic() {
        return APP + "user/" + installation() + "/#";
    }

    private void publish(String topic, String id, String title, String body) throws Exception {
        JSONObject message = new JSONObject().put("id", id)
                .put("notification", new JSONObject().put("title", title).put("body", body));
        pushServer.publish(topic, message.toString().getBytes(StandardCharsets.UTF_8), 1, false);
    }

    private static List<Notification> shown() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void aRealtimeMessageBecomesANotificationAndItsFcmCopyIsDropped() throws Exception {
        startTheApp();
        publish(APP + "user/" + installation() + "/inbox", "rt-1", "Library", "Your book is ready");
        waitUntil(() -> shown().size() == 1);
        assertEquals("Library", title(shown().get(0)));
        assertEquals("Your book is ready", shown().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        ServiceController<ChabokFirebaseMessaging> firebase = Robolectric.buildService(ChabokFirebaseMessaging.class).create();
        Bundle copy = new Bundle();
        copy.putString("messageId", "rt-1");
        copy.putString("title", "Library");
        copy.putString("message", "Your book is ready");
        firebase.get().onMessageReceived(new RemoteMessage(copy));
        copy.putString("messageId", "fcm-after-rt-1");
        firebase.get().onMessageReceived(new RemoteMessage(copy));
        waitUntil(() -> shown().size() == 2);
        firebase.destroy();
    }

    @Test
    public void theServiceConnectsAgainAfterTheBrokerWasLost() throws Exception {
        startTheApp();
        pushServer.disconnect();
        stopBroker();
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        Intent[] reconnect = new Intent[1];
        waitUntil(() -> {
            for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
                Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
                if (intent != null && "RECONNECT".equals(intent.getAction())) {
                    reconnect[0] = intent;
                }
            }
            return reconnect[0] != null;
        });

        runBroker();
        service.withIntent(reconnect[0]).startCommand(0, 2);
        waitUntil(() -> subscriptions(personalTopic()) == 2);
        pushServer.connect();
        publish(APP + "user/" + installation() + "/inbox", "rt-2", "Parking", "Your spot is booked");
        waitUntil(() -> shown().size() == 1);
        assertEquals("Parking", title(shown().get(0)));
    }

    @Test
    public void aTopicBringsItsMessagesAndANewTokenSubscribesItAgain() throws Exception {
        startTheApp();
        ChabokFirebaseMessaging.subscribe("public/news");
        ChabokFirebaseMessaging.subscribe("private/inbox");
        waitUntil(() -> subscriptions("public/news") == 1 && subscriptions("private/inbox") == 1);
        publish("public/news", "rt-3", "News", "The library opens at 8");
        waitUntil(() -> shown().size() == 1);
        assertEquals("news", shown().get(0).getChannelId());

        List<String> tokens = Collections.synchronizedList(new ArrayList<String>());
        pushServer.subscribe(APP + "event/deviceToken/" + installation(),
                (topic, message) -> tokens.add(new JSONObject(new String(message.getPayload(), StandardCharsets.UTF_8)).getString("token")));
        ServiceController<ChabokFirebaseMessaging> firebase = Robolectric.buildService(ChabokFirebaseMessaging.class).create();
        firebase.get().onNewToken("fcm-token-1");
        waitUntil(() -> tokens.contains("fcm-token-1") && subscriptions("public/news") == 2);
        firebase.get().onNewToken("fcm-token-1");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(2, subscriptions("public/news"));
        assertEquals(1, subscriptions("private/inbox"));
        firebase.destroy();
    }

    @Test
    public void loggingOutInSettingsDropsThePrivateTopicsAndTheBadge() throws Exception {
        signInPhone("09121234567");
        User user = signInRole("9512345", "student123", 1);
        startTheApp();
        ChabokFirebaseMessaging.subscribe("public/news");
        ChabokFirebaseMessaging.subscribe("private/inbox");
        ServiceController<ChabokFirebaseMessaging> firebase = Robolectric.buildService(ChabokFirebaseMessaging.class).create();
        Bundle badged = new Bundle();
        badged.putString("title", "Exams");
        badged.putString("message", "3 new results");
        badged.putString("androidBadge", "3");
        firebase.get().onMessageReceived(new RemoteMessage(badged));
        waitUntil(() -> AdpPushClient.get().getBadge() == 3);
        firebase.destroy();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getIntent(app(), user.getRoles(), user.getType())).setup().get();
        RecyclerView rows = settings.findViewById(R.id.rv_text_setting);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.bConfirmEraseDialog)).performClick();
        waitUntil(() -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LaunchActivity.class.getName());
        });

        assertEquals(new HashSet<>(Collections.singletonList("public/news")), AdpPushClient.get().getSubscriptions());
        assertEquals(0, AdpPushClient.get().getBadge());
        Intent restart = shadowOf(app()).getNextStartedService();
        assertEquals("RESTART", restart.getAction());
        service.withIntent(restart).startCommand(0, 2);
        waitUntil(() -> subscriptions(personalTopic()) == 2 && subscriptions("public/news") == 2);
        publish("private/inbox", "rt-4", "Private", "Not for a guest");
        publish("public/news", "rt-5", "News", "Open to all");
        waitUntil(() -> shown().size() == 2);
        assertEquals("News", title(shown().get(1)));
        assertEquals(1, subscriptions("private/inbox"));
    }
}
