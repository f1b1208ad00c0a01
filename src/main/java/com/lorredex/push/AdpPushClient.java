package com.lorredex.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import de.greenrobot.event.EventBus;
import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The push client, one per process. The host app sets it up with init() in its Application, tells
 * it who signed in (register) and who left (logout). It owns the installation's identity, the
 * user, the subscribed topics, the notified message ids and the unseen badge (all in the
 * PreferenceHelper file), and starts PushService, the realtime (MQTT) connection, while an
 * activity of the app is started. The broker's address is the system property "push.broker"
 * (e.g. tcp://127.0.0.1:1883); without one the realtime channel is off and only FCM pushes come in.
 */
public class AdpPushClient implements InstallReferrerListener {

    static String packageName;
    private static AdpPushClient instance;

    /** Colour of notifications when a push names none: application meta-data of this name. */
    private static final String COLOR_META_DATA = "com.lorredex.push.notification_color";

    final EventBus eventBus = EventBus.getDefault();
    private final Context context;
    private final Class<?> activityClass;
    private final String appId;
    private final SharedPreferences prefs;
    private final long appLaunchTime = System.currentTimeMillis();
    private final HashMap<String, HashMap<String, Object>> notificationSettings = new HashMap<>();
    private int startedActivities;

    private AdpPushClient(Context context, Class<?> activityClass, String appId) {
        this.context = context;
        this.activityClass = activityClass;
        this.appId = appId;
        this.prefs = PreferenceHelper.getSharedPreferences(context);
        if (!prefs.contains("installationId")) {
            prefs.edit().putString("installationId", UUID.randomUUID().toString())
                    .putLong("registerTs", System.currentTimeMillis()).apply();
        }
    }

    /**
     * Sets up the client; activityClass is what a tapped notification opens.
     */
    public static synchronized AdpPushClient init(Context context, Class<?> activityClass, String appId) {
        Context app = context.getApplicationContext();
        // A new Application in the same process (each Robolectric test has one) gets a client of its own.
        if (instance == null || instance.context != app) {
            if (instance != null) {
                instance.eventBus.unregister(instance);
            }
            packageName = app.getPackageName();
            instance = new AdpPushClient(app, activityClass, appId);
            instance.eventBus.register(instance);
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(instance.new ActivityCounter());
            }
            if (!instance.prefs.contains("installReferrer")) {
                new InstallReferrerHelper(app, instance);
            }
        }
        return instance;
    }

    /**
     * The client, or null before init().
     */
    public static AdpPushClient get() {
        return instance;
    }

    public static boolean isDisabledSdk() {
        return instance == null;
    }

    public static boolean hasNotified(String messageId) {
        return instance != null && instance.prefs.getStringSet("notifiedMessages", new HashSet<String>()).contains(messageId);
    }

    /**
     * Counts started activities: the app is in the foreground while one is started. The first one
     * starts the realtime connection and clears the unseen badge.
     */
    private final class ActivityCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) {
                if (getBadge() > 0) {
                    setBadge(0);
                    ShortcutBadger.removeCount(context);
                }
                if (!isDisabledRealtime()) {
                    PushService.performAction(context, "START");
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities = Math.max(0, startedActivities - 1);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    public boolean isBackground() {
        return !isForeground();
    }

    /**
     * The task is gone or memory is short and the service has stopped: count no activity as
     * started, so the service is not started again from the background.
     */
    public void dismiss() {
        startedActivities = 0;
    }

    String getBrokerUri() {
        return System.getProperty("push.broker", "");
    }

    public boolean isDisabledRealtime() {
        return getBrokerUri().isEmpty();
    }

    public boolean shouldBeSticky() {
        return !isDisabledRealtime();
    }

    public boolean isEnabledPushNotification() {
        return true;
    }

    public boolean isBadgeEnabled() {
        return ShortcutBadger.isBadgeCounterSupported(context);
    }

    public Context getApplicationContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getInstallationId() {
        return prefs.getString("installationId", null);
    }

    public long getRegisterTs() {
        return prefs.getLong("registerTs", 0);
    }

    public long getAppLaunchTime() {
        return appLaunchTime;
    }

    public String getUniqueID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getUserId() {
        return prefs.getString("userId", null);
    }

    public boolean isGuestUser() {
        return getUserId() == null;
    }

    /**
     * A user signed in: their personal messages come to this installation from now on.
     */
    public void register(String userId) {
        prefs.edit().putString("userId", userId).apply();
        restartRealtime();
    }

    /**
     * The user left: the installation is a guest again, drops the user's private topics and the
     * unseen badge, and the realtime connection stops receiving the user's messages.
     */
    public void logout() {
        Set<String> kept = new HashSet<>();
        for (String topic : getSubscriptions()) {
            if (!topic.startsWith("private/")) {
                kept.add(topic);
            }
        }
        prefs.edit().remove("userId").putStringSet("subscriptions", kept).apply();
        setBadge(0);
        ShortcutBadger.removeCount(context);
        restartRealtime();
    }

    private void restartRealtime() {
        if (!isDisabledRealtime() && ConnectionManager.connection != null) {
            PushService.performAction(context, "RESTART");
        }
    }

    /**
     * The personal topic of this installation: the user's messages, or the installation's own
     * while signed out.
     */
    String getPersonalTopic() {
        return "app/" + appId + "/user/" + (isGuestUser() ? getInstallationId() : getUserId()) + "/#";
    }

    public Set<String> getSubscriptions() {
        return new HashSet<>(prefs.getStringSet("subscriptions", new HashSet<String>()));
    }

    /**
     * Subscribes to a topic (e.g. "public/news"), now when connected and again on every connect.
     */
    public void subscribe(String topic) {
        Set<String> topics = getSubscriptions();
        topics.add(topic);
        prefs.edit().putStringSet("subscriptions", topics).apply();
        if (ConnectionManager.connection != null && ConnectionManager.connection.isConnected()) {
            ConnectionManager.getInstance(context).subscribe(topic);
        }
    }

    void removeSubscription(String topic) {
        Set<String> topics = getSubscriptions();
        topics.remove(topic);
        prefs.edit().putStringSet("subscriptions", topics).apply();
    }

    public void addNotifiedMessage(String messageId) {
        Set<String> ids = new HashSet<>(prefs.getStringSet("notifiedMessages", new HashSet<String>()));
        ids.add(messageId);
        prefs.edit().putStringSet("notifiedMessages", ids).apply();
    }

    /**
     * The class named by the push's CHABOK_NOTIFICATION_HANDLER extra, else the app's own.
     */
    public Class<?> getNotifActivityClass(Bundle extras) throws ClassNotFoundException {
        String handler = extras == null ? null : extras.getString("CHABOK_NOTIFICATION_HANDLER");
        if (handler != null) {
            return Class.forName(handler);
        }
        if (activityClass == null) {
            throw new ClassNotFoundException("No activity to open for notifications");
        }
        return activityClass;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public int getNotificationIcon() {
        return R.drawable.ic_launcher;
    }

    public int getNotificationIconSilhouette() {
        return R.drawable.notification;
    }

    public int getDefaultNotificationColorFromMetadata() throws PackageManager.NameNotFoundException {
        Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        return metaData == null ? NotificationCompat.COLOR_DEFAULT : metaData.getInt(COLOR_META_DATA, NotificationCompat.COLOR_DEFAULT);
    }

    /**
     * Per-topic "alert" and "sound" settings; none are set, so every topic alerts with its own sound.
     */
    public HashMap<String, HashMap<String, Object>> getNotificationSettings() {
        return notificationSettings;
    }

    /**
     * An expired realtime message is not shown.
     */
    public boolean prepareNotification(ChabokNotification notification, NotificationCompat.Builder builder) {
        PushMessage message = notification.getMessage();
        return message == null || message.getExpireAt() <= 0 || message.getExpireAt() > System.currentTimeMillis();
    }

    /**
     * The app has no handler of its own for taps, so the default handling always goes on.
     */
    public boolean notificationOpened(Bundle extras, ChabokNotificationAction action) {
        return true;
    }

    public int getBadge() {
        return prefs.getInt("androidUnseenBadge", 0);
    }

    public void setBadge(int badge) {
        prefs.edit().putInt("androidUnseenBadge", badge).apply();
    }

    public void incBadge() {
        setBadge(getBadge() + 1);
        if (isBadgeEnabled()) {
            ShortcutBadger.applyCount(context, getBadge());
        }
    }

    /**
     * Publishes data on "app/<appId>/<type>/<name>/<installationId>" over the realtime channel;
     * while offline it goes out after the next connect. Nothing is sent when realtime is off.
     */
    public void emit(PublishType type, String name, String installationId, JSONObject data, boolean noAck, boolean retained) {
        if (isDisabledRealtime()) {
            return;
        }
        String topic = "app/" + appId + "/" + type + "/" + name + "/" + installationId;
        ConnectionManager.getInstance(context).publish(topic, data.toString(), noAck, retained, null);
    }

    /**
     * A request signature: SHA-256 (hex) of the app id and the request's user, device, type,
     * launch time and size.
     */
    public String getManufacturerId(String userId, String uniqueId, String deviceType, long appLaunchTime, Integer requestSize) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((appId + "|" + userId + "|" + uniqueId
                    + "|" + deviceType + "|" + appLaunchTime + "|" + requestSize).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A new FCM token: kept (ChabokFirebaseMessaging.refreshToken compares against it) and sent
     * to the push server as this installation's "deviceToken" event.
     */
    public void onEvent(TokenReceivedEvent event) {
        prefs.edit().putString("deviceToken", event.getToken()).apply();
        try {
            emit(PublishType.event, "deviceToken", getInstallationId(),
                    new JSONObject().put("token", event.getToken()).put("callerId", event.getCallerId()), false, true);
        } catch (JSONException e) {
            PushLogger.e(PushLogger.TAG, "Token event not built", e);
        }
    }

    /**
     * The install referrer, read once per installation, goes to the push server as a client event
     * on the next connect.
     */
    @Override
    public void onInstallReferrerRead(String referrerUrl, long referrerClickTime, long appInstallTime) {
        prefs.edit().putString("installReferrer", referrerUrl).apply();
        try {
            eventBus.register(new ClientEventSubscriber(this, new JSONObject().put("installReferrer", referrerUrl)
                    .put("referrerClickTs", referrerClickTime).put("installTs", appInstallTime)));
        } catch (JSONException e) {
            PushLogger.e(PushLogger.TAG, "Referrer event not built", e);
        }
    }
}
