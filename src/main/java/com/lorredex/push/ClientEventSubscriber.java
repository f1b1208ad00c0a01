/*
 * Waits for the connection to report CONNECTED, then emits one "clientEvent" event carrying the
 * installation id and the stored JSON object.
 */
package com.lorredex.push;

import org.json.JSONObject;

public final class ClientEventSubscriber {

    final AdpPushClient client;
    final JSONObject object;

    ClientEventSubscriber(AdpPushClient client, JSONObject object) {
        this.client = client;
        this.object = object;
    }

    public final void onEvent(ConnectionStatus event) {
        if (event == ConnectionStatus.CONNECTED) {
            client.emit(PublishType.event, "clientEvent",
                client.getInstallationId(), object, true, false);
            // Unregistering right after the emit makes this a one-shot subscriber.
            client.eventBus.unregister(this);
        }
    }
}
