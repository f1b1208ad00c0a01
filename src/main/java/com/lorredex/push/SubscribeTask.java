/*
 * Subscribes to one MQTT topic on an AsyncTask worker through the shared static connection, with
 * QoS 0 when noAck is set and 1 otherwise.
 */
package com.lorredex.push;

import android.os.AsyncTask;

final class SubscribeTask extends AsyncTask<Void, Void, Boolean> {

    final ConnectionManager service;
    final String topic;
    final boolean noAck;
    final Callback callback;

    SubscribeTask(ConnectionManager service, String topic, boolean noAck, Callback callback) {
        this.service = service;
        this.topic = topic;
        this.noAck = noAck;
        this.callback = callback;
    }

    @Override
    protected final Boolean doInBackground(Void... voids) {
        try {
            ConnectionManager.connection.mqttClient.subscribe(topic, noAck ? 0 : 1);
            // onSubscribed runs on the worker thread, only after subscribe returns without
            // throwing.
            service.onSubscribed();
            return true;
        } catch (Exception e) {
            // Failures reach the callback on the worker thread, while success arrives on the main
            // thread as the string "true", not a Boolean.
            callback.onFailure(e);
        }

        return false;
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        if (result) {
            callback.onSuccess("true");
        }
    }
}
