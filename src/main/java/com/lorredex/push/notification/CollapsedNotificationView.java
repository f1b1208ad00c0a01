package com.lorredex.push.notification;

import android.content.Context;
import android.widget.RemoteViews;

import com.lorredex.push.R;

/**
 * The custom (template type 1) notification's normal and heads-up view.
 */
public final class CollapsedNotificationView extends NotificationView<CollapsedNotificationView> {

    public CollapsedNotificationView(Context context) {
        super(context);
    }

    @Override
    CollapsedNotificationView self() {
        return this;
    }

    public RemoteViews remoteViewsBuilder() {
        return fill(R.layout.push_notification_collapsed);
    }
}
