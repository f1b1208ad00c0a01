/*
 * Callback that receives the military status chosen by the user.
 */
package social.aan.app.au.interfaces;

import social.aan.app.au.model.FormValue;

public interface ChooseMilitaryInterface {
    void militarySelected(FormValue military);
}
