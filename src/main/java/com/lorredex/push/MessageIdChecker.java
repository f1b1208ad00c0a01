package com.lorredex.push;

/**
 * A message id is a duplicate when the same message already came in over the realtime channel
 * (ConnectionManager keeps those ids in its data cache). Checking records nothing.
 */
final class MessageIdChecker {

    private MessageIdChecker() {
    }

    static boolean isDuplicate(String messageId) {
        return ConnectionManager.dataCache.contains(messageId);
    }
}
