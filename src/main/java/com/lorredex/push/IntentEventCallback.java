/*
 * Turns a successful callback result into a NotificationEvent posted on busClient's event bus; the
 * event carries the other client and the holder's intent, and failures are dropped.
 */
package com.lorredex.push;

final class IntentEventCallback implements Callback {

    final AdpPushClient busClient;
    final AdpPushClient client;
    final IntentHolder intentHolder;

    IntentEventCallback(AdpPushClient busClient, AdpPushClient client,
                        IntentHolder intentHolder) {
        this.busClient = busClient;
        this.client = client;
        this.intentHolder = intentHolder;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a Boolean; unboxing throws on null or on any other type.
        boolean canceled = (boolean) result;
        this.busClient.eventBus.post(new NotificationEvent(client,
            intentHolder.getIntent(), true, canceled));
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
