/*
 * Receives a tapped attendance label's user, row holder, position and type code.
 */
package social.aan.app.au.activity.inspection.list;

import social.aan.app.au.model.User;

public interface OnAttendanceStatusClickListener {
    void onClick(User student, InspectionSessionAdapter.ViewHolder holder, int position, int type);
}
