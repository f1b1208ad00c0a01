package social.aan.app.au.libraries.autoupdate;

/**
 * Callback that the update dialog fires when its action button is pressed.
 */
public interface AutoUpdateConfirmationDialogInterface {

    void actionButtonClicked();
}
