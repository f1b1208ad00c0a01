package com.lorredex.push;

import org.json.JSONObject;

/**
 * Posted on the default event bus when a notification is shown, tapped or dismissed; event holds
 * the analytics record (msgId, trackId, actionType, actionTs, actionId).
 */
public final class NotificationStatusEvent {

    public final JSONObject event;
    public NotificationStatus status;

    public NotificationStatusEvent(JSONObject event, NotificationStatus status) {
        this.event = event;
        this.status = status;
    }
}
