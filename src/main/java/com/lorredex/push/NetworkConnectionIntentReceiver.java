package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Registers itself for connectivity changes on the application context when built, and hands
 * each change to its listener. It stays registered for the life of the process.
 */
final class NetworkConnectionIntentReceiver extends BroadcastReceiver {

    private final ConnectivityChangeListener listener;

    NetworkConnectionIntentReceiver(Context context, ConnectivityChangeListener listener) {
        this.listener = listener;
        context.getApplicationContext().registerReceiver(this,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onChange(context, intent);
    }
}
