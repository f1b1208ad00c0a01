/*
 * Callback that receives the list of physical states the user has chosen.
 */
package social.aan.app.au.interfaces;

import java.util.ArrayList;

import social.aan.app.au.model.FormValue;

public interface ChoosePhysicalStateInterface {
    void PhysicalStateSelected(ArrayList<FormValue> physicalState);
}
