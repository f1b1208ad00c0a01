/*
 * Callback that a dialog uses to ask its host to close it.
 */
package social.aan.app.au.interfaces;

public interface AnnouncementInterface {
    void closeDialog();
}
