package com.lorredex.push;

import android.content.Context;

/**
 * The name the realtime path (NotificationTask) posts notifications under: the same builder the
 * FCM path uses.
 */
final class GcmMessageHandler {

    private GcmMessageHandler() {
    }

    static void sendNotification(Context context, Class<?> clazz, ChabokNotification notification) {
        ChabokFirebaseMessaging.sendNotification(context, clazz, notification);
    }
}
