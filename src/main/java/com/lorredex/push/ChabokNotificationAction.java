package com.lorredex.push;

/**
 * What the user did with a notification: opened it, dismissed it, or took one of its actions
 * (actionID, with the action's url when it has one).
 */
public final class ChabokNotificationAction {

    public enum ActionType {
        Opened,
        Dismissed,
        ActionTaken
    }

    public ActionType type;
    public String actionID;
    public String actionUrl;
}
