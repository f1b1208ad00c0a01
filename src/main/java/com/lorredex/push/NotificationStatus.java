package com.lorredex.push;

public enum NotificationStatus {
    ShownNotification,
    ClickedNotification,
    DismissedNotification
}
