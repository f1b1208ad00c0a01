/*
 * Waits for the connection to report CONNECTED, then emits one track publish on the given topic
 * with the installation id and properties and unregisters itself, so it fires once.
 */
package com.lorredex.push;

import org.json.JSONObject;

public final class TrackEventListener {

    final AdpPushClient client;
    final String topic;
    final JSONObject properties;

    TrackEventListener(AdpPushClient client, String topic, JSONObject properties) {
        this.client = client;
        this.topic = topic;
        this.properties = properties;
    }

    public final void onEvent(ConnectionStatus event) {

        if (event == ConnectionStatus.CONNECTED) {
            client.emit(PublishType.track, topic, client.getInstallationId(), properties,
                true, false);
            client.eventBus.unregister(this);
        }
    }
}
