package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * When the screen comes on, a dropped realtime connection is made again at once instead of
 * waiting for the next reconnect alarm.
 */
final class ScreenStateReceiver extends BroadcastReceiver {

    private final ConnectionManager service;

    ScreenStateReceiver(ConnectionManager service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            service.reconnect();
        }
    }
}
