/*
 * Immutable value carrying a client, an intent and two flags, posted on an event bus to report a
 * notification outcome.
 */
package com.lorredex.push;

import android.content.Intent;

public final class NotificationEvent {
    private AdpPushClient client;
    private Intent intent;
    private boolean canceled;
    private boolean canNotify;

    /**
     * Argument order is canNotify before canceled, the reverse of the field declarations, so
     * swapped booleans still compile.
     */
    public NotificationEvent(AdpPushClient client, Intent intent, boolean canNotify,
                             boolean canceled) {
        this.intent = intent;
        this.client = client;
        this.canNotify = canNotify;
        this.canceled = canceled;
    }

    public final Intent getIntent() {
        return intent;
    }

    public final AdpPushClient getClient() {
        return client;
    }

    public final boolean isCanNofity() {
        return this.canNotify;
    }

    public final boolean isCanceled() {
        return this.canceled;
    }
}
