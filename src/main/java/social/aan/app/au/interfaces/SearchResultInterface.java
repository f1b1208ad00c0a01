/*
 * Callback that receives the field place chosen from search results and its priority id.
 */
package social.aan.app.au.interfaces;

import social.aan.app.au.model.FieldPlace;

public interface SearchResultInterface {
    void selectButtonClicked(FieldPlace selectedField, int priorityId);
}
