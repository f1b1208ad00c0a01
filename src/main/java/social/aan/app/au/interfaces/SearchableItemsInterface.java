/*
 * Callback that receives a chosen item together with the view that asked for it.
 */
package social.aan.app.au.interfaces;

import android.view.View;

import social.aan.app.au.model.FormValue;

public interface SearchableItemsInterface {
    void provinceAdded(FormValue item, View callerView);
}
