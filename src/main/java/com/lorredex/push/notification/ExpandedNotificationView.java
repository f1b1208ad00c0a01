package com.lorredex.push.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.lorredex.push.R;

/**
 * The custom (template type 1) notification's big view: the collapsed content plus the push's
 * image, when it has one.
 */
public final class ExpandedNotificationView extends NotificationView<ExpandedNotificationView> {

    private Bitmap image;

    public ExpandedNotificationView(Context context) {
        super(context);
    }

    @Override
    ExpandedNotificationView self() {
        return this;
    }

    /**
     * null shows no image.
     */
    public ExpandedNotificationView setImage(Bitmap image) {
        this.image = image;
        return this;
    }

    public RemoteViews remoteViewsBuilder() {
        RemoteViews views = fill(R.layout.push_notification_expanded);
        if (image != null) {
            views.setImageViewBitmap(R.id.push_image, image);
        } else {
            views.setViewVisibility(R.id.push_image, View.GONE);
        }
        return views;
    }
}
