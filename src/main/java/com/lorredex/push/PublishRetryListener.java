/*
 * Holds a pending publish and replays it once the connection reports CONNECTED, unless
 * DeliveryTracker says to skip it; on every path after the first CONNECTED event the listener
 * removes itself.
 */
package com.lorredex.push;

public final class PublishRetryListener {

    final ConnectionManager service;
    final String topic;
    final String message;
    final boolean noAck;
    final boolean retained;
    final Callback callback;

    /**
     * Here message comes before topic, unlike PublishTask's constructor, so call sites must match
     * this order.
     */
    PublishRetryListener(ConnectionManager service, String message, String topic, boolean noAck, boolean retained, Callback callback) {
        this.service = service;
        this.message = message;
        this.topic = topic;
        this.noAck = noAck;
        this.retained = retained;
        this.callback = callback;
    }

    public final void onEvent(ConnectionStatus event) {

        if (event == ConnectionStatus.CONNECTED) {
            try {
                // Skip events that were already delivered by the fallback request
                if (DeliveryTracker.getInstance().ignoreRetryPublishEvent(message)) {
                    service.eventBus.unregister(this);
                    return;
                }

                // A failure here is only printed; the listener is still unregistered below, so
                // this object does not try again.
                service.publish(this.topic, this.message, this.noAck, this.retained, this.callback);
            } catch (Exception e) {
                e.printStackTrace();
            }

            service.eventBus.unregister(this);
        }
    }
}
