package com.lorredex.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorredex.push.AnalyticsReporter;
import com.lorredex.push.ChabokFirebaseMessaging;

/**
 * Target of every notification's tap, dismiss and action-button intent: hands it to
 * ChabokFirebaseMessaging.handleClickNotification, then sends the analytics event that it queued.
 */
public class ChabokNotificationOpenedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ChabokFirebaseMessaging.handleClickNotification(context, intent);
        AnalyticsReporter.flush(true);
    }
}
