/*
 * Passes a push message, wrapped in a ChabokNotification, to GcmMessageHandler.sendNotification on
 * a background thread with the client's application context and the given handler class.
 */
package com.lorredex.push;

import android.os.AsyncTask;

final class NotificationTask extends AsyncTask<Void, Void, Boolean> {

    final AdpPushClient client;
    final Class handlerClass;
    final PushMessage message;

    NotificationTask(AdpPushClient client, Class handlerClass, PushMessage message) {
        this.client = client;
        this.handlerClass = handlerClass;
        this.message = message;
    }

    @Override
    protected final Boolean doInBackground(Void... voids) {
        GcmMessageHandler.sendNotification(client.getApplicationContext(),
            handlerClass, new ChabokNotification(message, 0));

        // Always reports true; onPostExecute adds nothing beyond the superclass, so the result is
        // not used.
        return true;
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        super.onPostExecute(result);
    }
}
