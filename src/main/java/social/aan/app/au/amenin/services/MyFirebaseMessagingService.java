package social.aan.app.au.amenin.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import co.meetap.dev.R;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import social.aan.app.au.amenin.views.activities.SplashActivity;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Shows each incoming data message as a notification that opens SplashActivity, with the payload
 * fields copied into the intent extras.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    Bitmap bmp = null;
    Intent intent;
    String image = "0";
    RemoteMessage remoteMessages;
    private static final String NOTIFICATION_CHANNEL_ID = "topChannelId";
    private static final String NOTIFICATION_CHANNEL_NAME = "topChannelName";
    private static final String NOTIFICATION_CHANNEL_DESC = "topChannelDesc";

    @Override
    public void onNewToken(String refreshedToken) {
        // Every new token re-subscribes the device to both broadcast topics.
        saveToken(refreshedToken);
        FirebaseMessaging.getInstance().subscribeToTopic("all-devices");
        FirebaseMessaging.getInstance().subscribeToTopic("android");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        showNotification(remoteMessage);
        remoteMessages = remoteMessage;
    }

    private void saveToken(String refreshedToken) {
    }

    private void showNotification(RemoteMessage remoteMessage) {
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating an existing channel ID again only
        // updates its name and description, so doing this for every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            mChannel.setDescription(NOTIFICATION_CHANNEL_DESC);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        ApplicationLoader applicationContext = (ApplicationLoader) getApplicationContext();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        // Title and body are read from the data payload. A message without these keys shows a
        // notification with empty text.
        mBuilder.setContentTitle(remoteMessage.getData().get("title"));
        mBuilder.setContentText(remoteMessage.getData().get("body"));
        Log.e("title", "showNotification: " + remoteMessage.getData().get("title"));
        Log.e("body", "showNotification: " + remoteMessage.getData().get("body"));

        // In the foreground with no current user, the intent field is not reassigned here. It
        // keeps whatever an earlier call stored, and is SplashActivity when there was none.
        if (checkIfAppIsRunningInForeground()) {
            Log.e(TAG, "onPostExecute: App is Foreground");
            if (applicationContext.getCurrentUser() != null) {
                intent = new Intent(this, SplashActivity.class);


            }
        } else {
            intent = new Intent(this, SplashActivity.class);


        }

        if (intent == null) intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // String.valueOf turns a missing key into the string "null", so SplashActivity receives
        // "null" instead of an absent extra; target_id stays absent, as MenuActivity parses it.
        intent.putExtra("title", String.valueOf(remoteMessage.getData().get("title")));
        intent.putExtra("notificable_id", String.valueOf(remoteMessage.getData().get("notificable_id")));
        intent.putExtra("target_id", remoteMessage.getData().get("target_id"));
        intent.putExtra("body", String.valueOf(remoteMessage.getData().get("body")));
        intent.putExtra("notificable_text", String.valueOf(remoteMessage.getData().get("notificable_text")));
        intent.putExtra("url", String.valueOf(remoteMessage.getData().get("url")));
        intent.putExtra("image", String.valueOf(remoteMessage.getData().get("image")));

        Log.e(TAG, "showNotification: " + remoteMessage.getData().get("title"));

        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent,
        // and its extras are overwritten by the latest message.
        PendingIntent contentIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The second setColor call replaces the first, so R.color.background is the colour that
        // applies.
        mBuilder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.notification)
                .setColor(0xff00ff00)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setColor(ContextCompat.getColor(this, R.color.background));
        if (remoteMessage.getData() != null)
            mBuilder.setContentIntent(contentIntent);

        // The fixed ID 1 makes each new message replace the previous notification rather than
        // stack.
        mNotificationManager.notify(1, mBuilder.build());
    }

    /**
     * Only the first running process whose name contains the package name is checked. That
     * includes ":suffix" sub-processes. It returns false when no process matches.
     */
    private boolean checkIfAppIsRunningInForeground() {
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (int processInfoIndex = 0; processInfoIndex < runningAppProcesses.size(); processInfoIndex++) {
            ActivityManager.RunningAppProcessInfo processInfo = runningAppProcesses.get(processInfoIndex);
            if (processInfo.processName.contains(this.getPackageName())) {
                return checkIfAppIsRunningInForegroundByAppImportance(processInfo.importance);
            }
        }

        return false;
    }

    /**
     * A process counts as foreground if it is in the foreground or merely visible.
     */
    private boolean checkIfAppIsRunningInForegroundByAppImportance(int importance) {
        if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
            return true;
        }

        return false;
    }

}
