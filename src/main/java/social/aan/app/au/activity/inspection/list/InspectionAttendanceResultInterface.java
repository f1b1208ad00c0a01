/*
 * Callbacks the attendance result dialog fires on confirm or back.
 */
package social.aan.app.au.activity.inspection.list;

public interface InspectionAttendanceResultInterface {
    void confirmationAttendance();

    void dissmiss();
}
