/*
 * Callback that receives a single chosen form value.
 */
package social.aan.app.au.interfaces;

import social.aan.app.au.model.FormValue;

public interface ItemSelectInterface {
    void itemSelected(FormValue selectedItem);

}
