/*
 * Callback for a radio dialog that also has a single action button.
 */
package social.aan.app.au.interfaces;

import social.aan.app.au.model.FormValue;

public interface RadioDialogWithButtonInterface {

    void onRadioSelected(FormValue selectedItem);

    void singleButtonClicked();

}
