package com.lorredex.push;

import android.os.AsyncTask;

/**
 * Drops a topic from the client's subscriptions and, while connected, from the broker.
 */
final class UnsubscribeTask extends AsyncTask<Void, Void, Boolean> {

    final String topic;

    UnsubscribeTask(String topic) {
        this.topic = topic;
    }

    @Override
    protected final Boolean doInBackground(Void... voids) {
        AdpPushClient.get().removeSubscription(topic);
        try {
            if (ConnectionManager.connection != null && ConnectionManager.connection.isConnected()) {
                ConnectionManager.connection.mqttClient.unsubscribe(topic);
            }
            return true;
        } catch (Exception e) {
            PushLogger.e(ConnectionManager.TAG, "Unsubscribe from " + topic + " failed", e);
        }
        return false;
    }
}
