/*
 * Callbacks for a list of field places with priorities: one for choosing a priority with its
 * position and limit context, one for the user's answer to an erase confirmation, and one for
 * erasing a priority.
 */
package social.aan.app.au.interfaces;

import java.util.ArrayList;

import social.aan.app.au.model.FieldPlace;

public interface FieldPlaceInterface {
    void prioritySelected(FieldPlace selectedField, int currentPriority, int limitedPriority,
                          int samePriorityIndex, int position, ArrayList<FieldPlace> fieldPlaces);

    void confirmationErase(Boolean cancelOrOK, int position);

    void erasePriority(FieldPlace selectedField, int adapterPosition);
}
