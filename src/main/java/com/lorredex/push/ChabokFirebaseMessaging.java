package com.lorredex.push;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RemoteViews;

import com.lorredex.push.notification.CollapsedNotificationView;
import com.lorredex.push.notification.ExpandedNotificationView;
import com.lorredex.push.service.ChabokNotificationOpenedReceiver;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import me.leolin.shortcutbadger.ShortcutBadger;

import de.greenrobot.event.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The unchecked suppression covers the raw HashMap casts used to read the per-topic notification
 * settings in sendNotification.
 */
@SuppressWarnings("unchecked")
public class ChabokFirebaseMessaging extends FirebaseMessagingService {

    public static final String TAG = ChabokFirebaseMessaging.class.getName();

    /**
     * This counter gives each posted notification a distinct id within the process. It starts
     * again from 0 in every process, and the first id is 1. It is only incremented under the
     * class lock.
     */
    private static int notificationIdCounter = 0;

    /**
     * One worker thread runs every sendNotification scheduled by onMessageReceived, so
     * notifications from FCM are built and posted one after another in the order they were
     * scheduled, never in parallel. It is static and is not shut down anywhere here.
     */
    private static final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();

    /**
     * The default EventBus instance; the service registers itself on it so that onEvent receives
     * posted NotificationEvent objects.
     */
    private EventBus eventBus = EventBus.getDefault();

    /**
     * Registering in the constructor means each service instance listens for NotificationEvent
     * from creation until onDestroy unregisters it; without that unregister the bus would keep a
     * reference to a destroyed service.
     */
    public ChabokFirebaseMessaging() {
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewToken(String token) {
        // Firebase calls this when the FCM token changes; the token goes on to the static
        // refreshToken together with the application context.
        super.onNewToken(token);
        refreshToken(token, getApplicationContext());
    }

    public static boolean isChabokPushNotification(Bundle data) {
        // A message counts as one of this SDK's pushes only by the presence of the fromChabok key;
        // its value is never read. A null bundle gives false.
        return data != null && data.containsKey("fromChabok");

    }

    public static boolean isChabokPushNotification(Map<String, String> data) {
        // Same test as the Bundle overload, for the Map form that RemoteMessage.getData returns.
        return data != null && data.containsKey("fromChabok");

    }

    /**
     * Checks run in a fixed order: SDK disabled, then push disabled, then null token, then null
     * context, so a disabled SDK returns before AdpPushClient.get() is ever called. A new token is
     * posted as a TokenReceivedEvent whose caller id is this class's canonical name.
     */
    public static void refreshToken(String token, Context context) {

        if (AdpPushClient.isDisabledSdk()) {
            // If DisabledSdk, then no need to do anything
            return;
        }

        if (!AdpPushClient.get().isEnabledPushNotification()) {
            return;
        }

        if (token == null) {
            ChabokLogger.w(TAG, "Push notification token is null. Please provide valid token");
            return;
        }
        if (context == null) {
            Log.e(TAG, "The context parameter is null in refreshToken method");
            return;
        }

        SharedPreferences settings = PreferenceHelper.getSharedPreferences(context);


        // The token is compared case-insensitively with the stored deviceToken preference; a match
        // ends the call, so an unchanged token posts no event and resubscribes nothing.
        if (token.equalsIgnoreCase(settings.getString("deviceToken", null))) {
            ChabokLogger.i(TAG, "GOT same token, don't update installation");
            return;
        }

        ChabokLogger.d(TAG, "FCM Registration Token is : " + token + "\n\n");

        TokenReceivedEvent tokenReceivedEvent = new TokenReceivedEvent(token);
        tokenReceivedEvent.setCallerId(ChabokFirebaseMessaging.class.getCanonicalName());
        EventBus.getDefault().post(tokenReceivedEvent);
        // Every current subscription is subscribed again except topics that start with private/,
        // e.g. public/news is renewed while private/abc is left alone.
        for (String topic : AdpPushClient.get().getSubscriptions()) {
            if (!topic.startsWith("private/"))
                subscribe(topic);
        }


    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
       super.onMessageReceived(message);
       // The static overload does the work and is public, so it can also be called with a
       // RemoteMessage and a Context from outside this service.
       onMessageReceived(message,getApplicationContext());
    }

    /**
     * Early returns, in order: SDK disabled, push disabled, null context, a deviceId that differs
     * from this installation's id, any cancelNotif command, blank title together with blank
     * message, and a messageId reported as duplicate. Only a message that passes all of them is
     * scheduled for display.
     */
    public static void onMessageReceived(RemoteMessage remoteMessage, Context context) {
        if (AdpPushClient.isDisabledSdk()) {
            return;
        }

        if (!AdpPushClient.get().isEnabledPushNotification()) {
            return;
        }


        String from = remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();
        ChabokLogger.d(TAG, "Received FCM Notification for " + from + " \n\n Data : " + data);

        if (context == null) {
            Log.e(TAG, "The context parameter is null in onMessageReceived method");
            return;
        }

        // Messages without deviceId are shown on every installation; with one, only the matching
        // installation shows it. The comparison ignores case, so deviceId "ABC" matches
        // installation id "abc".
        String deviceId = data.get("deviceId");
        if (deviceId != null) {
            String myDeviceId = AdpPushClient.get().getInstallationId();
            if (!deviceId.equalsIgnoreCase(myDeviceId)) {
                ChabokLogger.w(TAG, "Ignoring FCM, unmatched deviceId " + deviceId + " != " + myDeviceId);
                return;
            }
        }
        // cancelNotif turns the message into a command that is never displayed: -1 clears every
        // notification of this app, any other integer cancels the notification posted with that
        // id, which sendNotification takes from notificationIdCounter. A value that fails to parse
        // is printed and the message is still dropped.
        if (data.containsKey("cancelNotif")) {
            try {
                Integer notificationId = Integer.parseInt(data.get("cancelNotif"));
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    if (notificationId == -1) {
                        mNotificationManager.cancelAll();
                        return;
                    }
                    mNotificationManager.cancel(notificationId);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        String text = data.get("message");
        String title = data.get("title");

        // Both title and message absent or empty marks a silent data push, dropped before any
        // duplicate check. A message with only one of the two goes on.
        if ((text == null || text.equalsIgnoreCase("")) && (title == null || title.equalsIgnoreCase(""))) {
            ChabokLogger.i(TAG, "Silent FCM, no title or text");
            return;
        }

        // Messages without a messageId are never treated as duplicates, here or in the second
        // check further down.
        String messageId = data.get("messageId");
        if ((messageId != null) && MessageIdChecker.isDuplicate(messageId)) {
            ChabokLogger.i(TAG, "MessageId already received, Swallow FCM!");
            return;
        }

        String push = data.get("push");
        // For example, app "A1", user "U7" and collapse_key "news" give "app/A1/user/U7/news".
        // It is not used further; the notification's topic name is set to the raw
        // collapse_key below.
        String topicName = "app/" + AdpPushClient.get().getAppId() + "/user/" + AdpPushClient.get().getUserId() + "/" + data.get("collapse_key");
        // Only a null title is replaced by the sender name in messageFrom; an empty title stays
        // empty, and the title stays null if messageFrom is absent too.
        if (title == null)
            title = data.get("messageFrom");

        // badge stays 0 when androidBadge is absent; otherwise the string is parsed as a decimal
        // integer, e.g. "4" gives 4.
        int badge = 0;
        if (data.get("androidBadge") != null) {

            badge = Integer.valueOf(data.get("androidBadge"));
        }

        ChabokNotification notification = new ChabokNotification(messageId, title, text, badge, data);

        String trackId = data.get("trackId");
        if (trackId != null)
            notification.setTrackId(trackId);

        // The raw collapse_key becomes the topic name; sendNotification turns it into a channel
        // label and uses it to look up per-topic notification settings.
        notification.setTopicName(data.get("collapse_key"));

        Bundle extras = notification.getExtras();
        try {
            // Second guard against repeats: besides MessageIdChecker, AdpPushClient.hasNotified is
            // asked about the id, and sendNotification records each shown id with
            // addNotifiedMessage.
            if (messageId != null && (MessageIdChecker.isDuplicate(messageId) || AdpPushClient.hasNotified(messageId))) {
                Log.w(TAG, "Don't notify, messageId already delivered!");
                return;
            }

            // The handler activity class is resolved here, on the calling thread, from the
            // notification extras; a ClassNotFoundException skips the notification altogether,
            // while any other exception reaches the general catch below.
            Class<?> clazz = AdpPushClient.get().getNotifActivityClass(extras);

            Runnable notificationTask = () -> sendNotification(context, clazz, notification);

            // Zero delay: the task runs as soon as the single executor thread is free, so the FCM
            // callback returns without waiting for the image downloads inside sendNotification.
            scheduledExecutor.schedule(notificationTask, 0, TimeUnit.SECONDS);

        } catch (ClassNotFoundException e) {
            Log.e(TAG, "cannot send notification when no subscriber for Intents", e);
        } catch (Exception e) {
            Log.e(TAG, "Error handling FCM ", e);
            // For any other error the notification is posted at once on this thread with no
            // handler class, so its tap intent carries no CHABOK_NOTIFICATION_HANDLER extra.
            sendNotification(context, null, notification);
        }
    }


    /**
     * EventBus delivers each posted NotificationEvent here; a cancelled event shows nothing. The
     * title falls back to messageFrom, and the badge is the intent's androidBadge (default "0")
     * plus the stored androidUnseenBadge count, for example "2" plus 3 gives 5. Unlike
     * onMessageReceived, no deviceId or duplicate check is made and sendNotification runs directly
     * here rather than on the executor.
     */
    public void onEvent(final NotificationEvent event) {
        Log.w(TAG, "Should? Notify FCM message (canNotify,isCanceled): " + event.isCanNofity() + "," + event.isCanceled());
        if (event.isCanceled())
            return;

        // The event's intent must carry extras: every value here is read from getExtras() without
        // a null check.
        String title = event.getIntent().getExtras().getString("title") != null ?
                event.getIntent().getExtras().getString("title") : event.getIntent().getExtras().getString("messageFrom");
        String id = event.getIntent().getExtras().getString("messageId");
        String message = event.getIntent().getExtras().getString("message");
        int badge = Integer.valueOf(event.getIntent().getExtras().getString("androidBadge", "0"));
        SharedPreferences settings = PreferenceHelper.getSharedPreferences(getApplicationContext());
        badge = badge + settings.getInt("androidUnseenBadge", 0);
        Bundle data = event.getIntent().getExtras();

        ChabokNotification notification = new ChabokNotification(id, title, message, badge, data);


        ChabokFirebaseMessaging.sendNotification(this, event.getClient().getActivityClass(), notification);
    }

    /**
     * Builds and posts one system notification. Values are layered: the app label as title, then
     * the extras (messageId, trackId, title, body before message), then the fields of an attached
     * message object, which win. Display options come from one JSON object, either the message's
     * notification object or the extras turned into JSON. Everything sits in one try, so an
     * exception logs "Error notifying user" and skips the remaining steps; several optional parts
     * have their own try so a failure there only drops that part.
     */
    @SuppressLint("RestrictedApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void sendNotification(Context context, Class<?> clazz, ChabokNotification notification) {
        try {

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageInfo.packageName, 0);


            // The default title is the app's non-localized label, which is null when the label
            // comes from a string resource; a title in the extras or the message replaces it.
            CharSequence notificationTitle = applicationInfo.nonLocalizedLabel;
            String channel = "default";
            Intent intent = new Intent(context, ChabokNotificationOpenedReceiver.class);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                intent.setFlags(0);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // CHABOK_NOTIFICATION is one of the three markers handleClickNotification accepts;
            // without it the tap would be ignored there.
            intent.putExtra("CHABOK_NOTIFICATION", true);
            if (clazz != null) {
                intent.putExtra("CHABOK_NOTIFICATION_HANDLER", clazz.getName());
            }

            int notificationId;
            // The class lock makes the increment atomic between the executor thread and any thread
            // calling this directly; ids run 1, 2, 3 and so on within a process, and each serves
            // both as the notify id and as the notificationId extra that action button request
            // codes are derived from.
            synchronized (ChabokFirebaseMessaging.class) {
                notificationId = ++notificationIdCounter;
            }

            if (intent.hasExtra("notificationId")) {
                notificationId = intent.getIntExtra("notificationId", notificationId);
            } else {
                intent.putExtra("notificationId", notificationId);
            }

            String messageId = notification.getId();
            String trackId = notification.getTrackId();
            CharSequence notificationMessageText = null;

            // The extras are copied into the tap intent in full, so the receiver sees the whole
            // payload. Among them body wins over message: extras with body "B" and message "M"
            // show "B".
            if (notification.getExtras() != null) {
                Log.i(TAG, "Notification Extras " + notification.getExtras());
                intent.putExtras(notification.getExtras());
                if (notification.getExtras().getString("messageId") != null)
                    messageId = notification.getExtras().getString("messageId");

                if (notification.getExtras().getString("trackId") != null)
                    trackId = notification.getExtras().getString("trackId");

                if (notification.getExtras().getString("title") != null)
                    notificationTitle = notification.getExtras().getString("title");

                if (notification.getExtras().getString("body") != null) {
                    notificationMessageText = notification.getExtras().getString("body");
                } else if (notification.getExtras().getString("message", null) != null) {
                    notificationMessageText = notification.getExtras().getString("message");
                }

            }


            // The channel starts as the topic's display name, e.g. topic public/news gives "news";
            // it is turned into a real channel only on Android O and later, and older versions
            // ignore the channel id given to the builder.
            if (notification != null && notification.getTopicName() != null)
                channel = getTopicDisplayName(notification.getTopicName());

            // An attached message object overrides the extras: its channel becomes the topic name
            // and intent extras, its alert title becomes the title even when null, and for a
            // PushMessage the alert text is shown unless blank, in which case the body is shown
            // and also stored as the body extra.
            if (notification.getMessage() != null) {
                channel = getTopicDisplayName(notification.getMessage().getChannel());
                notification.setTopicName(notification.getMessage().getChannel());
                intent.putExtra("collapse_key", notification.getMessage().getChannel());
                intent.putExtra("messageId", notification.getMessage().getId());
                intent.putExtra("trackId", notification.getMessage().getTrackId());

                if (notification.getMessage().getData() != null)
                    intent.putExtra("data", notification.getMessage().getData().toString());

                intent.putExtra("live", notification.getMessage().isLive());
                intent.putExtra("stateful", notification.getMessage().isStateful());
                intent.putExtra("inapp", notification.getMessage().isInApp());
                intent.putExtra("topicName", notification.getMessage().getChannel());
                intent.putExtra("expireAt", notification.getMessage().getExpireAt());
                intent.putExtra("receivedAt", notification.getMessage().getReceivedAt());
                if (notification.getMessage() instanceof PushMessage) {
                    intent.putExtra("title", notification.getMessage().getAlertTitle());
                    intent.putExtra("body", notification.getMessage().getAlertText());
                    if (notification.getMessage().getAlertText() != null && !notification.getMessage().getAlertText().trim().isEmpty()) {
                        notificationMessageText = notification.getMessage().getAlertText();
                    } else {
                        intent.putExtra("body", notification.getMessage().getBody());
                        notificationMessageText = notification.getMessage().getBody();
                    }
                }
                notificationTitle = notification.getMessage().getAlertTitle();
            }

            // The id is recorded with AdpPushClient before the notification is built, so it stays
            // recorded even if a later step throws.
            if (messageId != null)
                AdpPushClient.get().addNotifiedMessage(messageId);

            NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

            // notifDelivery is read only when the options come from the extras, so only then can a
            // ShownNotification status event follow the notify call.
            JSONObject jsonObject = null;
            boolean notifDelivery = false;
            if (notification.getMessage() != null) {
                jsonObject = notification.getMessage().getNotification();

            } else if (notification.getExtras() != null) {
                String jsonString = bundleToJson(notification.getExtras());
                jsonObject = new JSONObject(jsonString);
                if (jsonObject.has("notifDelivery"))
                    notifDelivery = jsonObject.getBoolean("notifDelivery");
            }


            // clickUrl is copied into the tap intent; handleClickNotification opens it when the
            // notification itself is tapped.
            if (jsonObject != null && jsonObject.has("clickUrl"))
                intent.putExtra("clickUrl", jsonObject.getString("clickUrl"));


            // androidChannelId in the options replaces the topic-based channel and, unless
            // androidChannelName is also given, names it too; without either, the name is
            // "Personal default".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = "Personal default";

                if (jsonObject != null && jsonObject.has("androidChannelId")) {
                    channel = jsonObject.optString("androidChannelId");
                    if (channel != null)
                        channelName = channel.toString();
                }

                if (jsonObject != null && jsonObject.has("androidChannelName"))
                    channelName = jsonObject.optString("androidChannelName");


                // Channels named after this installation, either by its id or by the "This Device"
                // label from getTopicDisplayName, are folded into "default".
                if (channel.equals(AdpPushClient.get().getInstallationId()) || channel.equals("This Device"))
                    channel = "default";

                // Any channel that is a substring of "Personal default" is folded into "default"
                // as well, for example "Personal default" itself, "Personal", "default" or an
                // empty string.
                if ("Personal default".contains(channel))
                    channel = "default";

                int notifColor = getLedColor(jsonObject);

                // NotificationChannelBuilder gets the LED colour (-1 when none), the name, the
                // sound name and high importance; when it returns a channel, that channel's id is
                // what the builder below uses.
                @SuppressLint("RestrictedApi") NotificationChannel notificationChannel = new NotificationChannelBuilder(channel, context)

                        .setLightColor(notifColor)
                        .setChannelName(channelName)
                        .setSound(getSoundName(notification))
                        .setImportance(NotificationManager.IMPORTANCE_HIGH)
                        .build();

                if (notificationChannel != null)
                    channel = notificationChannel.getId();


            }


            // Masking with 0xfffffff keeps the low 28 bits of the clock, so the request code is a
            // non-negative int; a millisecond value ending in hex 12345678 gives 0x2345678. With
            // FLAG_UPDATE_CURRENT a matching existing PendingIntent has its extras replaced by
            // these.
            int pushClickRequestCode = (int) (System.currentTimeMillis() & 0xfffffff);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, pushClickRequestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // The dismiss intent gets the same extras as the tap intent, CHABOK_NOTIFICATION
            // included, plus CHABOK_DISMISS_NOTIFICATION; handleClickNotification tests dismissal
            // first, so such an intent is classed as Dismissed and not as Opened.
            Bundle bundleExtra = intent.getExtras();
            Intent deleteIntent = new Intent(context, ChabokNotificationOpenedReceiver.class);
            // An action of its own: within one millisecond both request codes are equal, and the tap's
            // PendingIntent would otherwise be this one.
            deleteIntent.setAction("CHABOK_DISMISS_NOTIFICATION");
            deleteIntent.putExtra("CHABOK_DISMISS_NOTIFICATION", true);
            deleteIntent.putExtra("messageId", messageId);
            deleteIntent.putExtra("trackId", trackId);
            if (bundleExtra != null)
                deleteIntent.putExtras(bundleExtra);

            int deleteRequestCode = (int) (System.currentTimeMillis() & 0xfffffff);

            PendingIntent pendingDismissIntent = PendingIntent.getBroadcast(context, deleteRequestCode, deleteIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // The template may arrive as JSON text or as a nested object; type 1 selects the
            // custom layout further down, and hideLargeIcon removes the large icon there. Any
            // parse error is printed and the defaults, type 0 and a shown icon, are kept.
            boolean hideLargeIcon = false;
            int templateType = 0;
            if (jsonObject != null) {

                try {
                    JSONObject template = null;
                    if (jsonObject.has("template")) {
                        if (jsonObject.get("template") != null && jsonObject.get("template").getClass() == "".getClass()) {
                            String jsonStr = jsonObject.getString("template");

                            template = new JSONObject(jsonStr);

                        } else {
                            template = jsonObject.getJSONObject("template");
                        }
                        if (template != null && template.has("type"))
                            templateType = template.getInt("type");

                        if (template != null && template.has("hideLargeIcon"))
                            hideLargeIcon = template.getBoolean("hideLargeIcon");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // The content text starts as the notification's own text; contentText keeps whichever
            // text ends up shown so the custom views below show the same.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel.toString())
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setTicker(notification.getText())
                    .setContentTitle(notificationTitle)
                    .setContentText(notification.getText()) // Message Body
                    .setContentIntent(pendingIntent).setDeleteIntent(pendingDismissIntent);

            CharSequence contentText = notification.getText();
            if (notificationMessageText != null && !notificationMessageText.toString().trim().equals(""))
                builder.setContentText(contentText = notificationMessageText);

            int icon;

            // From Lollipop the silhouette icon is used, since the status bar draws the small icon
            // as a single-colour mask; older versions get the full icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                icon = AdpPushClient.get().getNotificationIconSilhouette();
            } else {
                icon = AdpPushClient.get().getNotificationIcon();
            }

            builder.setSmallIcon(icon);
            // The app's launcher icon is the default large icon; a downloaded mediaUrl with
            // useAsLargeIcon, or a largeIcon URL, can replace it, and largeIcon is applied last.
            Bitmap largeIcon = ResourceUtils.drawableToBitmap(applicationInfo.loadIcon(context.getPackageManager()));
            builder.setLargeIcon(largeIcon);
            // badgeNumber stays -1 when the options have no androidBadge, which later means the
            // stored badge is only incremented, and only while the app is in the background.
            int badgeNumber = -1;
            Bitmap mediaUrlBitmap = null;

            if (jsonObject != null) {

                if (jsonObject.has("androidBadge")) {
                    badgeNumber = jsonObject.getInt("androidBadge");

                }

                // smallIcon names a drawable in the app's own package; an unknown name gives 0 and
                // the default small icon stays.
                if (jsonObject.has("smallIcon")) {
                    String smallIcon = jsonObject.getString("smallIcon");
                    if (smallIcon != null && smallIcon.trim() != "") {

                        int resourceId = getDrawableResourceId(smallIcon, context);

                        if (resourceId != 0)
                            builder.setSmallIcon(resourceId);
                    }
                }

                // The LED blinks 300 ms on and 3000 ms off in the given colour; -1 from
                // getLedColor leaves the lights unset.
                if (jsonObject.has("ledColor")) {
                    int notifColor = getLedColor(jsonObject);
                    if (notifColor != -1)
                        builder.setLights(notifColor, 300, 3000);
                }

                // actions, like the template, may be JSON text or an array. The buttons receive
                // the tap intent's extras, which by now include notificationId, used for their
                // request codes.
                if (jsonObject.has("actions")) {
                    JSONArray actions = null;
                    if (jsonObject.get("actions").getClass() == "".getClass()) {
                        String actionsJson = jsonObject.getString("actions");
                        actions = new JSONArray(actionsJson);
                    } else {
                        actions = jsonObject.getJSONArray("actions");
                    }
                    if (actions != null)
                        addActionButtons(builder, actions, context, messageId, trackId, intent.getExtras());
                }

                // The image is downloaded on the current thread; a failed download leaves the
                // plain style. On success BigPictureStyle shows it with the title and message
                // text, and mediaUrlBitmap also feeds the expanded custom view.
                String mediaUrl = null;
                if (jsonObject.has("mediaUrl")) {
                    mediaUrl = jsonObject.getString("mediaUrl");
                }

                if (mediaUrl != null && mediaUrl.trim() != "") {
                    Bitmap bitmap = downloadBitmap(mediaUrl);

                    if (bitmap != null) {
                        mediaUrlBitmap = bitmap;
                        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(bitmap);
                        if (notificationTitle != null)
                            bigPictureStyle.setBigContentTitle(notificationTitle);
                        if (notificationMessageText != null)
                            bigPictureStyle.setSummaryText(notificationMessageText);
                        builder.setStyle(bigPictureStyle);

                        if (jsonObject.has("useAsLargeIcon")) {
                            boolean useAsLargeIcon = jsonObject.getBoolean("useAsLargeIcon");
                            if (useAsLargeIcon) {
                                builder.setLargeIcon(largeIcon = bitmap);
                            }
                        }
                    }

                }

                // A color without a leading # gets one, e.g. "ff8800" becomes "#ff8800", and
                // values failing isValidHexColor are ignored. Without a color key the default
                // colour from the app metadata is used, with any error there printed and skipped;
                // that fallback only runs when JSON options exist at all.
                if (jsonObject.has("color")) {
                    String coplorVal = jsonObject.getString("color");

                    if (coplorVal != null && coplorVal.trim() != "") {

                        if (!coplorVal.startsWith("#"))
                            coplorVal = "#" + coplorVal;
                        if (isValidHexColor(coplorVal)) {
                            builder.setColor(Color.parseColor(coplorVal));

                        }

                    }
                } else {
                    try {

                        builder.setColor(AdpPushClient.get().getDefaultNotificationColorFromMetadata());


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (jsonObject.has("largeIcon")) {
                    String largIconUrl = jsonObject.getString("largeIcon");
                    if (largIconUrl != null && largIconUrl.trim() != "") {
                        Bitmap bitmap = downloadBitmap(largIconUrl);
                        if (bitmap != null) {
                            builder.setLargeIcon(largeIcon = bitmap);

                        }
                    }
                }

                // Group key and summary flag are taken from the options as given.
                if (jsonObject.has("groupKey")) {
                    builder.setGroup(jsonObject.getString("groupKey"));
                }

                if (jsonObject.has("groupSummery")) {
                    builder.setGroupSummary(jsonObject.getBoolean("groupSummery"));
                }

            }

            // Per-topic settings are keyed by topic name; a matching entry sets alert from the
            // string form of its alert value and, when present, the sound name. Topics without an
            // entry keep the alert and sound the notification already had, and only a debug line
            // is logged.
            HashMap settings = AdpPushClient.get().getNotificationSettings();
            if (settings != null && settings.containsKey(notification.getTopicName())) {
                notification.setAlert(Boolean.parseBoolean(((HashMap) settings.get(notification.getTopicName())).get("alert").toString()));

                if (((HashMap) settings.get(notification.getTopicName())).get("sound") != null) {
                    String sound = (String) ((HashMap) settings.get(notification.getTopicName())).get("sound");

                    notification.setSound(sound);
                }
            } else if (settings != null) {
                ChabokLogger.d(TAG, "No Notification settings? " + Arrays.toString(settings.keySet().toArray()) + ", " + notification.getTopicName());

            } else {
                ChabokLogger.d(TAG, "No Notification settings = null " + notification.getTopicName());
            }


            if (notification.isAlert()) {

                String soundFile = getSoundName(notification);
                Uri soundUri = null;
                if (soundFile != null && (soundFile.contentEquals("null") || soundFile.contentEquals("nil"))) {
                    soundUri = null;
                } else if (soundFile != null && ResourceUtils.isResourceFileExists(soundFile, "raw", context)) {
                    soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + soundFile);
                } else {
                    soundUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);

                }
                if (soundUri != null)
                    builder.setSound(soundUri);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }

            // The mediaUrl key decides the final style: without it BigTextStyle replaces any
            // earlier style and priority is raised to max; with it, the BigPictureStyle from a
            // successful download stays. The key is read from the extras when they exist,
            // otherwise from a PushMessage's notification object.
            boolean hasMediaUrlKey = false;
            if (notification.getExtras() != null) {
                hasMediaUrlKey = notification.getExtras().containsKey("mediaUrl");
            } else if (notification.getMessage() != null) {
                PushMessage message = (PushMessage) notification.getMessage();

                if (message.getNotification() != null)
                    hasMediaUrlKey = message.getNotification().has("mediaUrl");
            }

            if (!hasMediaUrlKey) {
                try {
                    CharSequence bodyText = notification.getText();

                    if (notification.getExtras() != null) {
                        Bundle extras = notification.getExtras();
                        if (extras.containsKey("body")) {
                            bodyText = extras.getString("body");
                        }
                    } else if (notification.getMessage() != null) {
                        PushMessage message = (PushMessage) notification.getMessage();

                        if (message.getNotification() != null && message.getNotification().has("body")) {
                            bodyText = message.getNotification().getString("body");
                        }
                    }
                    if (bodyText != null) {
                        builder.setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(bodyText));

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                            builder.setPriority(Notification.PRIORITY_MAX);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The custom template gives both views the builder colour, title and text, the
            // expanded one also the media bitmap. The builder's own large icon is cleared in both
            // branches, so the icon appears only inside the custom views, or nowhere when
            // hideLargeIcon is set.
            if (templateType == 1) { //Custom

                try {


                    CollapsedNotificationView collapsedNotificationView = new CollapsedNotificationView(context)
                            .setColor(builder.getColor())
                            .setTitle(notificationTitle)
                            .setBody(contentText);


                    ExpandedNotificationView expendedNotificationView = new ExpandedNotificationView(context)
                            .setColor(builder.getColor())
                            .setTitle(notificationTitle)
                            .setBody(contentText)
                            .setImage(mediaUrlBitmap);


                    if (hideLargeIcon) {
                        collapsedNotificationView.setLargeIcon(null);
                        expendedNotificationView.setLargeIcon(null);
                        builder.setLargeIcon(null);
                    } else {
                        collapsedNotificationView.setLargeIcon(largeIcon);
                        expendedNotificationView.setLargeIcon(largeIcon);
                        builder.setLargeIcon(null);
                    }


                    // Up to Marshmallow the style is removed and the action buttons from the
                    // builder's restricted mActions list are drawn by the views themselves, hence
                    // the RestrictedApi suppression; later versions use DecoratedCustomViewStyle,
                    // so the system frame and its actions surround the views.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {

                        builder.setStyle(null);
                        collapsedNotificationView.setActions(builder.mActions);
                        expendedNotificationView.setActions(builder.mActions);

                    } else {
                        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                    }
                    RemoteViews customContentView = collapsedNotificationView
                            .remoteViewsBuilder();
                    builder.setCustomContentView(customContentView);
                    builder.setCustomHeadsUpContentView(customContentView);

                    builder.setCustomBigContentView(expendedNotificationView
                            .remoteViewsBuilder());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // prepareNotification can veto: on false nothing is posted, no badge changes and no
            // event is sent.
            if (AdpPushClient.get().prepareNotification(notification, builder)) {

                Notification notifObject = builder.build();

                try {
                    // Up to Marshmallow the icon, right_icon and right_side views of the built
                    // layouts are hidden; a failure there is printed and posting goes on.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        if (notifObject.contentView != null) {
                            notifObject.contentView.setViewVisibility(R.id.icon, View.GONE);
                            notifObject.contentView.setViewVisibility(R.id.right_icon, View.GONE);
                            notifObject.contentView.setViewVisibility(R.id.right_side, View.GONE);
                        }

                        if (notifObject.bigContentView != null) {
                            notifObject.bigContentView.setViewVisibility(R.id.icon, View.GONE);
                            notifObject.bigContentView.setViewVisibility(R.id.right_icon, View.GONE);
                            notifObject.bigContentView.setViewVisibility(R.id.right_side, View.GONE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A badge from the options (0 or more) becomes the stored badge and, when badges
                // are enabled, is shown through ShortcutBadger with the stored count.
                if (badgeNumber >= 0) {

                    AdpPushClient.get().setBadge(badgeNumber);
                    if (AdpPushClient.get().isBadgeEnabled()) {
                        ShortcutBadger.applyNotification(context, notifObject, AdpPushClient.get().getBadge());
                    }
                } else if (AdpPushClient.get().isBackground()) {
                    AdpPushClient.get().incBadge();
                }
                notifObject.flags |= Notification.FLAG_AUTO_CANCEL;

                // Posting under the counter id means a later cancelNotif carrying that number
                // removes exactly this notification.
                notificationManager.notify(notificationId, notifObject);

                // The shown event always goes to analytics; the ShownNotification bus event only
                // when the extras asked for notifDelivery. logNotificationEvent works on a copy,
                // so the object inside the bus event keeps its type field.
                JSONObject notifyEventJson = buildEventJson(intent, System.currentTimeMillis(), null);
                if (notifDelivery) {
                    NotificationStatusEvent event = new NotificationStatusEvent(notifyEventJson, NotificationStatus.ShownNotification);
                    EventBus.getDefault().post(event);
                }

                logNotificationEvent(notifyEventJson);
                AnalyticsReporter.flush(true);

            }
        } catch (Exception e) {
            ChabokLogger.e(TAG, "Error notifying user ", e);
        }
    }

    /**
     * Returns the parsed colour, or -1 when the object is null, has no ledColor, the value is
     * blank or fails isValidHexColor; a value without # gets one first, e.g. "00ff00" becomes
     * "#00ff00".
     */
    private static int getLedColor(JSONObject jsonObject) {
        if (jsonObject == null)
            return -1;
        try {
            if (jsonObject.has("ledColor")) {
                String ledValue = jsonObject.getString("ledColor");
                if (ledValue != null && !ledValue.trim().equals("")) {
                    if (!ledValue.startsWith("#"))
                        ledValue = "#" + ledValue;
                    if (isValidHexColor(ledValue))
                        return Color.parseColor(ledValue);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Strips the extension MimeTypeMap finds, so "ding.mp3" becomes "ding", the form looked up as
     * a raw resource name. A null or empty sound gives null, which later means the default sound.
     */
    private static String getSoundName(ChabokNotification notification) {
        String soundFile = notification.getSound();
        if (soundFile == null || soundFile.isEmpty())
            return null;
        String ext = MimeTypeMap.getFileExtensionFromUrl(notification.getSound());

        if (ext != null && !ext.equals(""))
            soundFile = soundFile.replace("." + ext, "");

        return soundFile;
    }

    /**
     * Maps a topic path to a channel label. With two or more segments: public/x gives x; a second
     * segment equal to the installation id gives "This Device"; a first segment of private or
     * equal to the user id gives "Personal " plus the second segment. Checks run in that order.
     * Otherwise, and for single segments, the first segment is returned: "news" gives "news",
     * "app/7/x" gives "app". Null gives "UNKNOWN".
     */
    static String getTopicDisplayName(String topic) {
        if (topic == null)
            return "UNKNOWN";
        String[] topicSplit = topic.split("/");
        String myInstallationId = AdpPushClient.get().getInstallationId();
        String myUserId = AdpPushClient.get().getUserId();
        if (topicSplit.length > 1) {
            if (topicSplit[0].contentEquals("public"))
                return topicSplit[1];

            if (myInstallationId != null && topicSplit[1].contentEquals(myInstallationId))
                return "This Device";

            if (topicSplit[0].contentEquals("private") ||
                    (myUserId != null && topicSplit[0].contentEquals(myUserId)))
                return "Personal " + topicSplit[1];
        }
        return topicSplit[0];
    }

    /**
     * Accepts # followed by exactly 6 or exactly 3 hex digits in either case: "#A1b2C3" and "#abc"
     * pass, "#abcd" and "abc" fail.
     */
    private static boolean isValidHexColor(String color) {
        if (color == null)
            return false;
        Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
        Matcher matcher = pattern.matcher(color);


        return matcher.matches();
    }

    /**
     * Copies each top-level key of the bundle into a JSON object so the extras can be read with
     * the same JSON calls as a message's notification object. String values stay strings, which is
     * why template and actions are also accepted as JSON text.
     */
    private static String bundleToJson(Bundle bundle) {

        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            try {
                json.put(key, bundle.get(key));
            } catch (JSONException e) {
                // values that cannot be stored in JSON are skipped
            }
        }
        return json.toString();
    }

    private static Bitmap downloadBitmap(String url) {

        try {
            Pattern pattern = Pattern.compile(
                    "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+(:[0-9]+)?([/?].*)?$");

            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {

                URL urlObject = new URL(url);

                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) urlObject.openConnection();

                connection.setDoInput(true);

                if (connection instanceof HttpsURLConnection)
                    ((HttpsURLConnection) connection).setSSLSocketFactory(new TlsSocketFactory());
                connection.setDoInput(true);
                try {
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    try {
                        return BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                    }
                } finally {
                    connection.disconnect();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Adds one button per entry that has both a non-blank id and a non-blank title; other entries
     * are skipped without notice, and an absent or unknown icon gives 0, a button without icon.
     * Each broadcast carries CHABOK_ACTION_BUTTON, the id, title and optional url, then the
     * notification extras, and uses the action id as its intent action.
     */
    private static void addActionButtons(NotificationCompat.Builder builder, JSONArray actions, Context context, String messageId, String trackId, Bundle data) throws JSONException {
        if (actions != null) {
            for (int i = 0; i < actions.length(); i++) {
                JSONObject actionObj = actions.getJSONObject(i);

                String actionId = "";
                String actionTitle = "";

                if (actionObj.has("id"))
                    actionId = actionObj.getString("id");

                if (actionObj.has("title"))
                    actionTitle = actionObj.getString("title");

                int iconId = 0;

                if (actionObj.has("icon"))
                    iconId = getDrawableResourceId(actionObj.getString("icon"), context);

                if (!actionTitle.trim().equals("") && !actionId.trim().equals("")) {
                    Intent intent = new Intent(context, ChabokNotificationOpenedReceiver.class);
                    intent.putExtra("CHABOK_ACTION_BUTTON", true);
                    intent.putExtra("CHABOK_ACTION_ID", actionId);
                    intent.putExtra("CHABOK_ACTION_TITLE", actionTitle);

                    if (actionObj.has("url"))
                        intent.putExtra("CHABOK_ACTION_URL", actionObj.getString("url"));


                    if (messageId != null)
                        intent.putExtra("messageId", messageId);
                    if (trackId != null)
                        intent.putExtra("trackId", trackId);

                    if (data != null)
                        intent.putExtras(data);
                    intent.putExtra("action_button", true);

                    intent.setAction(actionId);

                    // The request code is 31 times notificationId plus the index, e.g.
                    // notification 3 gives 93 and 94 for its first two buttons, so buttons of
                    // different notifications usually get different PendingIntents.
                    int requestCode = data != null ? 31 * data.getInt("notificationId", 0) + i : i;
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    builder.addAction(iconId, actionTitle, pendingIntent);
                }
            }
        }
    }

    /**
     * Looks the trimmed name up as a drawable in the app's own package. 0 is what
     * Resources.getIdentifier returns for an unknown name, and it is also returned for null names
     * or when lookup cannot be done; callers treat 0 as no icon.
     */
    private static int getDrawableResourceId(String resourceName, Context context) {
        if (resourceName == null)
            return 0;

        resourceName = resourceName.trim();

        boolean isValidIdentifier = resourceName != null && !resourceName.matches("^[0-9]");

        if (!isValidIdentifier) {
            return 0;
        }

        Resources targetApkRes = context.getResources();

        if (targetApkRes != null) {
            String pkgName = context.getPackageName();

            if (pkgName != null) {
                int resId = targetApkRes.getIdentifier(resourceName, "drawable", pkgName);
                if (resId != 0) {
                    return resId;
                }
            }

        }
        return 0;
    }


    public static void subscribe(String topic) {
        // Subscription is passed straight to AdpPushClient on the calling thread.
        AdpPushClient.get().subscribe(topic);

    }

    public static void unsubscribe(String topic) {
        // Unsubscribing runs as an UnsubscribeTask on the shared thread pool, so this returns at
        // once and tasks for several topics may run in parallel.
        UnsubscribeTask unsubscribeTask = new UnsubscribeTask(topic);
        unsubscribeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null, null);

    }


    private static boolean isActionButtonIntent(Intent intent) {
        // True only for intents built by addActionButtons; a null intent gives false.
        return intent != null && intent.getBooleanExtra("CHABOK_ACTION_BUTTON", false);
    }

    private static boolean isDismissIntent(Intent intent) {
        // True only for the dismiss intent built in sendNotification; a null intent gives false.
        return intent != null && intent.getBooleanExtra("CHABOK_DISMISS_NOTIFICATION", false);
    }

    /**
     * Handles taps on a notification or one of its actions, and its dismissal.
     */
    public static void handleClickNotification(Context context, Intent intent) {
        // The timestamp is taken first so the event records when the intent arrived, before any
        // logging or event work.
        final long actionTs = System.currentTimeMillis();

        // Intents without any of the three markers are ignored. The classification below depends
        // on order: the dismiss intent also carries CHABOK_NOTIFICATION and action intents carry
        // the tap extras, so dismiss and action markers are tested before falling back to Opened.
        boolean isChabokIntent = isDismissIntent(intent) || isActionButtonIntent(intent) || (intent != null && intent.hasExtra("CHABOK_NOTIFICATION"));
        if (!isChabokIntent) {
            ChabokLogger.d(ChabokLogger.TAG, "----> It's not chabok intent :/ = " + intent);
            return;
        }


        final ChabokNotificationAction action = new ChabokNotificationAction();
        if (isDismissIntent(intent)) {
            action.type = ChabokNotificationAction.ActionType.Dismissed;
            ChabokLogger.d(ChabokLogger.TAG, "----> Notification dismissed " + intent.getExtras());
        } else if (isActionButtonIntent(intent)) {
            action.type = ChabokNotificationAction.ActionType.ActionTaken;
            action.actionID = intent.getStringExtra("CHABOK_ACTION_ID");
            if (intent.hasExtra("CHABOK_ACTION_URL"))
                action.actionUrl = intent.getStringExtra("CHABOK_ACTION_URL");
            ChabokLogger.d(ChabokLogger.TAG, "----> User tapped on ('" + intent.getStringExtra("CHABOK_ACTION_TITLE") + "') action with id = " + action.actionID + " from the notification");
        } else {
            action.type = ChabokNotificationAction.ActionType.Opened;

            if (intent.hasExtra("clickUrl"))
                action.actionUrl = intent.getStringExtra("clickUrl");
            ChabokLogger.d(ChabokLogger.TAG, "----> Notification was tapped on");
        }


        JSONObject event = buildEventJson(intent, actionTs, action);

        // The status is ClickedNotification for both opens and action buttons; only dismissals
        // switch to DismissedNotification.
        NotificationStatusEvent eventData = new NotificationStatusEvent(event, NotificationStatus.ClickedNotification);
        if (action.type == ChabokNotificationAction.ActionType.Dismissed)
            eventData.status = NotificationStatus.DismissedNotification;
        EventBus.getDefault().post(eventData);
        AnalyticsReporter.flush(true);

        logNotificationEvent(event);
        // notificationOpened returning false stops all further handling; true lets action buttons
        // broadcast, URLs open or the activity start. Dismissals never open anything.
        boolean prevent = !AdpPushClient.get().notificationOpened(intent.getExtras(), action);
        if (!prevent && !isDismissIntent(intent)) {
            if (action.type == ChabokNotificationAction.ActionType.ActionTaken) {
                // The broadcast uses the action id as its intent action and copies every extra of
                // the tapped intent, so receivers in the app can filter on the id and still read
                // the payload.
                Intent actionIntent = new Intent();
                actionIntent.setAction(action.actionID);
                actionIntent.replaceExtras(intent);
                context.sendBroadcast(actionIntent);

                if (intent.hasExtra("CHABOK_ACTION_URL"))
                    launchUrlFromIntent(context, intent, "CHABOK_ACTION_URL", "----> Start launch action url = ");
            } else if (action.type == ChabokNotificationAction.ActionType.Opened && intent.hasExtra("clickUrl")) {
                launchUrlFromIntent(context, intent, "clickUrl", "----> Start launch click url = ");
            } else {


                try {
                    // Without a URL the notification activity is picked from the extras; NEW_TASK
                    // is required because this starts from a non-activity context, and
                    // REORDER_TO_FRONT brings an existing instance forward. Errors are printed and
                    // nothing opens.
                    Class toStartActivity = AdpPushClient.get().getNotifActivityClass(intent.getExtras());
                    Intent newIntent = new Intent(context, toStartActivity);
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    ChabokLogger.d(ChabokLogger.TAG, "----> Start launching activity = " + toStartActivity);
                    context.startActivity(newIntent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            ChabokLogger.d(ChabokLogger.TAG, "-- prevent start activity = " + prevent + " , isDismissed = " + isDismissIntent(intent));
        }
    }

    /**
     * Works on a copy made through toString, so removing type and dirty does not touch the
     * caller's object, which may already sit inside a posted NotificationStatusEvent.
     */
    private static void logNotificationEvent(JSONObject event) {
        try {
            event = new JSONObject(event.toString());
            event.remove("type");
            event.remove("dirty");
            AnalyticsReporter.addEvent(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The event always has type 1 and actionTs, plus msgId and trackId when the extras hold them.
     * A null action marks a shown notification, with actionType SHOWN; otherwise actionType is
     * OPENED, DISMISSED or ACTION_TAKEN, with actionId for buttons. A JSON error is printed and
     * the partly filled object returned.
     */
    private static JSONObject buildEventJson(Intent intent, long actionTs, ChabokNotificationAction action) {
        JSONObject event = new JSONObject();
        try {
            event.put("type", 1);
            event.put("actionTs", actionTs);

            String messageId = intent.getExtras().getString("messageId", null);
            ChabokLogger.d(TAG, "-- MessageId is " + messageId);
            if (messageId != null)
                event.put("msgId", messageId);

            String trackId = intent.getExtras().getString("trackId");
            ChabokLogger.d(TAG, "-- trackId is " + trackId);
            if (trackId != null)
                event.put("trackId", trackId);

            if (action == null) {
                event.put("actionType", "SHOWN");
                return event;
            }
            String actionID = action.actionID;
            if (actionID != null)
                event.put("actionId", actionID);

            if (action.type == ChabokNotificationAction.ActionType.Opened)
                event.put("actionType", "OPENED");
            else if (action.type == ChabokNotificationAction.ActionType.Dismissed)
                event.put("actionType", "DISMISSED");
            else if (action.type == ChabokNotificationAction.ActionType.ActionTaken)
                event.put("actionType", "ACTION_TAKEN");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return event;
    }

    /**
     * @param intent  intent object to get url from.
     * @param urlKey  Extra key to get url from the intent.
     * @param logText Log string to print.
     */

    private static void launchUrlFromIntent(Context context, Intent intent, String urlKey, String logText) {
        try { // Open browser based on url
            String fullURL = intent.getStringExtra(urlKey);
            if (!fullURL.contains("://")) { // No protocol? use http
                fullURL = "http://" + fullURL;
            }
            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
            urlIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            urlIntent.setData(Uri.parse(fullURL));

            ChabokLogger.d(ChabokLogger.TAG, logText + fullURL);
            context.startActivity(urlIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
