/*
 * Callback that receives the gender chosen in a selection UI.
 */
package social.aan.app.au.interfaces;

import social.aan.app.au.model.FormValue;

public interface ChooseGenderInterface {
    void genderSelected(FormValue gender);
}
