/*
 * Publishes one MQTT message on an AsyncTask worker through the shared static connection, then
 * reports success to the callback on the main thread.
 */
package com.lorredex.push;

import android.os.AsyncTask;
import android.util.Log;

final class PublishTask extends AsyncTask<Void, Void, Boolean> {

    final ConnectionManager service;
    final String topic;
    final String message;
    final boolean noAck;
    final boolean retained;
    final Callback callback;

    PublishTask(ConnectionManager service, String topic, String message, boolean noAck, boolean retained, Callback callback) {
        this.service = service;
        this.topic = topic;
        this.message = message;
        this.noAck = noAck;
        this.retained = retained;
        this.callback = callback;
    }

    @Override
    protected final Boolean doInBackground(Void... voids) {

        try {
            Log.d(ConnectionManager.TAG, "Publishing on topic " + topic + ": " + message);
            // The payload is the UTF-8 bytes of the message, with QoS 0 when noAck is set and 1
            // otherwise; any exception, including a missing connection, goes to onFailure.
            ConnectionManager.connection.mqttClient.publish(topic, message.getBytes("UTF-8"), noAck ? 0 : 1, retained);

            return true;
        } catch (Exception e) {
            // onFailure runs on the worker thread while onSuccess runs on the main thread.
            callback.onFailure(e);
        }

        return false;
    }

    @Override
    protected final void onPostExecute(final Boolean success) {

        // Only a true result leads to onSuccess; failures were already reported from
        // doInBackground.
        if (success) {
            callback.onSuccess(true);
        }
    }
}
