/*
 * Turns each incoming push message's data payload into one system notification that opens
 * MainActivity with the payload copied into its extras. onMessageReceived hands the message to
 * showNotification, which registers the channel on Android O and later, takes title and body from
 * the data map, fetches the "image" URL into the bmp field and again through getBitmapfromUrl for
 * the large icon, and posts under a fixed id. On a new token the service subscribes the device to
 * two messaging topics.
 */
package social.aan.app.au.takhfifan.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import co.meetap.dev.R;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import social.aan.app.au.takhfifan.views.activities.MainActivity;

public class TourismFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "TourismService";
    /**
     * Reassigned for every message in showNotification before any extras are added to it.
     */
    Intent intent;

    //Notification Channels Variables

    private static final String NOTIFICATION_CHANNEL_ID = "topChannelId";
    private static final String NOTIFICATION_CHANNEL_NAME = "topChannelName";
    private static final String NOTIFICATION_CHANNEL_DESC = "topChannelDesc";

    //Notification Content Variables

    private Map<String, String> data = null;
    /**
     * A fetch that throws leaves the bitmap from an earlier message in place; a stream that does
     * not decode sets it to null.
     */
    private Bitmap bmp = null;
    /**
     * Assigned only after the notification is posted, so it holds the latest message.
     */
    private RemoteMessage remoteMessages;


    @Override
    public void onNewToken(String token) {
        saveToken(token);

        // Every token change subscribes to both topics again.
        FirebaseMessaging.getInstance().subscribeToTopic("all-devices");
        FirebaseMessaging.getInstance().subscribeToTopic("android");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        showNotification(remoteMessage);
        remoteMessages = remoteMessage;

    }

    //Main Method for Receiving RemoteMessage and Setting it to the Notification
    private void showNotification(RemoteMessage remoteMessage) {

        //Setting up Notification Channels for android O and above
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26; creating one again with the same id on each message
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int notifyImportance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel =
                    new NotificationChannel(
                            NOTIFICATION_CHANNEL_ID,
                            NOTIFICATION_CHANNEL_NAME,
                            notifyImportance);
            notificationChannel.setDescription(NOTIFICATION_CHANNEL_DESC);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        //Setting up Notification Builder
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                this, NOTIFICATION_CHANNEL_ID);
        // A missing "title" or "body" key gives null, and that line of the notification stays
        // empty.
        notificationBuilder.setContentTitle(remoteMessage.getData().get("title"));
        notificationBuilder.setContentText(remoteMessage.getData().get("body"));

        // Both branches build the same MainActivity intent; the check only adds a log line when
        // the app is visible.
        if (checkIfAppIsRunningInForeground()) {
            Log.e(TAG, "onPostExecute: App is Foreground");
            intent = new Intent(this, MainActivity.class);

        } else {
            intent = new Intent(this, MainActivity.class);
        }


        try {
            // A missing key becomes the text "null", so new URL throws MalformedURLException, an
            // IOException, which is caught and printed.
            URL url = new URL(String.valueOf(remoteMessage.getData().get("image")));
            InputStream input = url.openStream();
            try {
                bmp = BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        //Intent that triggers when notification be pressed
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // String.valueOf stores the text "null" for any missing key, so the opened activity
        // receives "null" rather than no extra.
        intent.putExtra("title", String.valueOf(remoteMessage.getData().get("title")));
        intent.putExtra("notificable_id", String.valueOf(remoteMessage.getData().get("notificable_id")));
        intent.putExtra("target_id", String.valueOf(remoteMessage.getData().get("target_id")));
        intent.putExtra("body", String.valueOf(remoteMessage.getData().get("body")));
        intent.putExtra("notificable_text", String.valueOf(remoteMessage.getData().get("notificable_text")));
        intent.putExtra("url", String.valueOf(remoteMessage.getData().get("url")));
        intent.putExtra("image",String.valueOf(remoteMessage.getData().get("image")));


        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap carries the latest message's data.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Of the two setColor calls the later one, colorPrimaryDark, is kept; a null from
        // getBitmapfromUrl leaves the notification without a large icon.
        notificationBuilder
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_launcher)
                .setColor(Color.GREEN)

                .setLargeIcon(getBitmapfromUrl(String.valueOf(remoteMessage.getData().get("image"))))
                .setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        if (remoteMessage.getData() != null) {

            notificationBuilder.setContentIntent(pendingIntent);

        }


        // With the fixed id 1, each new message replaces the notification currently shown instead
        // of adding another.
        notificationManager.notify(1, notificationBuilder.build());
    }


    //Convert Url from the Notification into image Show on Notification area


    public Bitmap getBitmapfromUrl(String link) {
        // Any Exception, such as a bad link or a failed connection, yields null; the stream and
        // the connection are closed in finally blocks whether decoding succeeds or not.
        try {
            URL url = new URL(link);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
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
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    //Check if the application running in foreground or background
    private boolean checkIfAppIsRunningInForeground() {
        ActivityManager activityManager =
                (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runAppProcess = activityManager.getRunningAppProcesses();
        // The match is by substring, so a process named like "package:remote" also counts; the
        // first matching process decides.
        for (ActivityManager.RunningAppProcessInfo appProcess : runAppProcess) {
            if (appProcess.processName.contains(getPackageName())) {
                return checkIfAppIsRunningInForegroundByAppImportance(appProcess.importance);
            }
        }
        // No listed process of this package counts as background.
        return false;
    }

    /**
     * IMPORTANCE_VISIBLE also counts, so an app that is visible but not in focus is treated as
     * foreground.
     */
    private boolean checkIfAppIsRunningInForegroundByAppImportance(int appImportance) {
        return appImportance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || appImportance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }


    private void saveToken(String token) {
    }

}
