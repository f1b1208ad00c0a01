package com.lorredex.push.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.lorredex.push.R;

import java.util.ArrayList;

/**
 * What the custom notification views share: colour (of the title), title, body, large icon and
 * action buttons, filled into a layout with the ids push_title, push_body, push_large_icon and
 * push_actions. Setters return the view itself (T), so they chain.
 */
abstract class NotificationView<T extends NotificationView<T>> {

    final Context context;
    private int color;
    private CharSequence title;
    private CharSequence body;
    private Bitmap largeIcon;
    private ArrayList<NotificationCompat.Action> actions;

    NotificationView(Context context) {
        this.context = context;
    }

    abstract T self();

    public T setColor(int color) {
        this.color = color;
        return self();
    }

    public T setTitle(CharSequence title) {
        this.title = title;
        return self();
    }

    public T setBody(CharSequence body) {
        this.body = body;
        return self();
    }

    /**
     * null hides the large icon.
     */
    public T setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
        return self();
    }

    public T setActions(ArrayList<NotificationCompat.Action> actions) {
        this.actions = actions;
        return self();
    }

    RemoteViews fill(int layout) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        views.setTextViewText(R.id.push_title, title);
        views.setTextViewText(R.id.push_body, body);
        if (color != NotificationCompat.COLOR_DEFAULT) {
            views.setTextColor(R.id.push_title, color);
        }
        if (largeIcon != null) {
            views.setImageViewBitmap(R.id.push_large_icon, largeIcon);
        } else {
            views.setViewVisibility(R.id.push_large_icon, View.GONE);
        }
        if (actions == null || actions.isEmpty()) {
            views.setViewVisibility(R.id.push_actions, View.GONE);
        } else {
            for (NotificationCompat.Action action : actions) {
                RemoteViews button = new RemoteViews(context.getPackageName(), R.layout.push_notification_action);
                button.setTextViewText(R.id.push_action, action.getTitle());
                button.setOnClickPendingIntent(R.id.push_action, action.getActionIntent());
                views.addView(R.id.push_actions, button);
            }
        }
        return views;
    }
}
