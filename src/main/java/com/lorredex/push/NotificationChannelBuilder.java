package com.lorredex.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

/**
 * Registers (or updates) a notification channel. Below Android O there are no channels and
 * build() returns null.
 */
final class NotificationChannelBuilder {

    private final String channelId;
    private final Context context;
    private String channelName;
    private int lightColor = -1;
    private String sound;
    private int importance = NotificationManager.IMPORTANCE_DEFAULT;

    NotificationChannelBuilder(String channelId, Context context) {
        this.channelId = channelId;
        this.context = context;
        this.channelName = channelId;
    }

    /**
     * -1 means no light.
     */
    NotificationChannelBuilder setLightColor(int lightColor) {
        this.lightColor = lightColor;
        return this;
    }

    NotificationChannelBuilder setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    /**
     * A raw resource name; "null" or "nil" means silent, null or an unknown name the default sound.
     */
    NotificationChannelBuilder setSound(String sound) {
        this.sound = sound;
        return this;
    }

    NotificationChannelBuilder setImportance(int importance) {
        this.importance = importance;
        return this;
    }

    NotificationChannel build() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        if (lightColor != -1) {
            channel.enableLights(true);
            channel.setLightColor(lightColor);
        }
        if (sound != null && (sound.equals("null") || sound.equals("nil"))) {
            channel.setSound(null, null);
        } else {
            Uri soundUri = sound != null && ResourceUtils.isResourceFileExists(sound, "raw", context)
                    ? Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + sound)
                    : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            channel.setSound(soundUri, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        return channel;
    }
}
