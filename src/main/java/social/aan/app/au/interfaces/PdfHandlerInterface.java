/*
 * Lets a PDF download step switch its trigger button off and on again.
 */
package social.aan.app.au.interfaces;

public interface PdfHandlerInterface {

    void disableButton();

    void enableButton();
}
