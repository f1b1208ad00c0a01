/*
 * Callback that receives the chosen religion value together with its display name.
 */
package social.aan.app.au.interfaces;

import social.aan.app.au.model.FormValue;

public interface ChooseReligionInterface {
    void religionSelected(FormValue religion, String religionName);
}
