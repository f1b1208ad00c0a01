/*
 * Receives the dialog's validated input together with the mode it was entered in.
 */
package social.aan.app.au.amenin.dialogs;

public interface AnnounceStatementInterface {

    void submitButtonClicked(String text, boolean isDeclareMode);
}
