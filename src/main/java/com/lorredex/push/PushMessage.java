package com.lorredex.push;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message that came in over the realtime channel. Its JSON:
 * {"id", "channel", "trackId", "body", "data":{...}, "live", "stateful", "inApp", "expireAt"
 * (ms, 0 = never), "notification":{"title", "body", and the notification keys sendNotification
 * reads: "mediaUrl", "actions", "color", ...}}. The channel defaults to the MQTT topic it came on.
 */
public final class PushMessage {

    private final JSONObject json;
    private final String channel;
    private final long receivedAt;

    private PushMessage(JSONObject json, String channel, long receivedAt) {
        this.json = json;
        this.channel = channel;
        this.receivedAt = receivedAt;
    }

    static PushMessage fromJson(String topic, String payload) throws JSONException {
        JSONObject json = new JSONObject(payload);
        return new PushMessage(json, json.optString("channel", topic), System.currentTimeMillis());
    }

    public String getChannel() {
        return channel;
    }

    public String getId() {
        return json.optString("id", null);
    }

    public String getTrackId() {
        return json.optString("trackId", null);
    }

    public JSONObject getData() {
        return json.optJSONObject("data");
    }

    public boolean isLive() {
        return json.optBoolean("live");
    }

    public boolean isStateful() {
        return json.optBoolean("stateful");
    }

    public boolean isInApp() {
        return json.optBoolean("inApp");
    }

    public long getExpireAt() {
        return json.optLong("expireAt");
    }

    public long getReceivedAt() {
        return receivedAt;
    }

    public JSONObject getNotification() {
        return json.optJSONObject("notification");
    }

    public String getAlertTitle() {
        return getNotification() == null ? null : getNotification().optString("title", null);
    }

    public String getAlertText() {
        return getNotification() == null ? null : getNotification().optString("body", null);
    }

    public String getBody() {
        return json.optString("body", null);
    }
}
