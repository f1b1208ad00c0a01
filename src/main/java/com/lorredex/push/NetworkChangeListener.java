/*
 * Reacts to connectivity changes by scheduling a reconnect when the network is up and cancelling
 * any pending reconnect when it is down.
 */
package com.lorredex.push;

import android.content.Context;
import android.content.Intent;

final class NetworkChangeListener implements ConnectivityChangeListener {

    final ConnectionManager service;

    NetworkChangeListener(ConnectionManager service) {
        this.service = service;
    }

    @Override
    public final void onChange(Context context, Intent intent) {

        // Locking ConnectionManager.class serializes this decision with any other code that locks
        // the same class object.
        synchronized (ConnectionManager.class) {
            if (service.isNetworkAvailable()) {
                service.scheduleReconnect();
            } else {
                service.cancelReconnect();
            }
        }

    }
}
