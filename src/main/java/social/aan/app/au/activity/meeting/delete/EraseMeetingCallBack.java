/*
 * Receives the user's answer from the erase dialog: true on confirm, false on back.
 */
package social.aan.app.au.activity.meeting.delete;

public interface EraseMeetingCallBack {

    public void confirmationErase(boolean isPositive);
}
