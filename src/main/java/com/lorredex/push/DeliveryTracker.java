package com.lorredex.push;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Remembers the payloads that reached the broker, so a retry queued for the same payload while
 * the client was offline is skipped (see PublishRetryListener). Keeps the last 100.
 */
final class DeliveryTracker {

    private static final int MAX = 100;
    private static final DeliveryTracker INSTANCE = new DeliveryTracker();

    private final Set<String> delivered = new LinkedHashSet<>();

    static DeliveryTracker getInstance() {
        return INSTANCE;
    }

    synchronized void delivered(String message) {
        delivered.add(message);
        if (delivered.size() > MAX) {
            Iterator<String> oldest = delivered.iterator();
            oldest.next();
            oldest.remove();
        }
    }

    synchronized boolean ignoreRetryPublishEvent(String message) {
        return delivered.contains(message);
    }
}
