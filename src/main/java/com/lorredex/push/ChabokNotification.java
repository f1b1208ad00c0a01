package com.lorredex.push;

import android.os.Bundle;

import java.util.Map;

/**
 * One notification to show: either the extras of an FCM data message, or a realtime
 * PushMessage (then getExtras() is null). A badge above 0 and a title missing from the extras are
 * put into them, since sendNotification reads both from there.
 */
public final class ChabokNotification {

    private final String id;
    private final CharSequence text;
    private final Bundle extras;
    private final PushMessage message;
    private String trackId;
    private String topicName;
    private String sound;
    private boolean alert = true;

    public ChabokNotification(String id, String title, String text, int badge, Map<String, String> data) {
        this(id, title, text, badge, toBundle(data));
    }

    public ChabokNotification(String id, String title, String text, int badge, Bundle data) {
        this.id = id;
        this.text = text;
        this.message = null;
        this.extras = data == null ? new Bundle() : new Bundle(data);
        if (title != null && extras.getString("title") == null) {
            extras.putString("title", title);
        }
        if (badge > 0) {
            extras.putString("androidBadge", String.valueOf(badge));
        }
    }

    public ChabokNotification(PushMessage message, int badge) {
        this.id = message.getId();
        this.text = message.getAlertText() != null ? message.getAlertText() : message.getBody();
        this.message = message;
        this.extras = null;
        this.trackId = message.getTrackId();
        this.topicName = message.getChannel();
    }

    private static Bundle toBundle(Map<String, String> data) {
        Bundle bundle = new Bundle();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    public String getId() {
        return id;
    }

    public CharSequence getText() {
        return text;
    }

    public Bundle getExtras() {
        return extras;
    }

    public PushMessage getMessage() {
        return message;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }
}
