/*
 * Callback for a view's close and submit actions. Neither method carries any data.
 */
package social.aan.app.au.activity.qrgame.interfaces;

public interface QrGameInterface {
    void onCloseClicked();
    void onSubmitClicked();
}
