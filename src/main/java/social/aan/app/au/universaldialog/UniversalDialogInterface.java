package social.aan.app.au.universaldialog;

/**
 * The two buttons of a two-button dialog.
 */
public interface UniversalDialogInterface {

    void rightButtonClicked();

    void leftButtonClicked();
}
