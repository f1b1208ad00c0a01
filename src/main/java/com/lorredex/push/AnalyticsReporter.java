package com.lorredex.push;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects notification events (SHOWN, OPENED, DISMISSED, ACTION_TAKEN) and sends them as one
 * track message, topic "notificationEvents", over the realtime channel.
 */
public final class AnalyticsReporter {

    private static final int BATCH = 10;
    private static final List<JSONObject> events = new ArrayList<>();

    private AnalyticsReporter() {
    }

    static synchronized void addEvent(JSONObject event) {
        events.add(event);
    }

    /**
     * Sends what is collected: always when forced, otherwise once a batch is full.
     */
    public static synchronized void flush(boolean force) {
        AdpPushClient client = AdpPushClient.get();
        if (client == null || events.isEmpty() || (!force && events.size() < BATCH)) {
            return;
        }
        try {
            JSONObject batch = new JSONObject().put("events", new JSONArray(events));
            events.clear();
            client.emit(PublishType.track, "notificationEvents", client.getInstallationId(), batch, false, false);
        } catch (JSONException e) {
            PushLogger.e(PushLogger.TAG, "Analytics batch not built", e);
        }
    }
}
