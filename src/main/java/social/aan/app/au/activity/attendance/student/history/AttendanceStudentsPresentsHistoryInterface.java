/*
 * Declares no methods; an instance is only handed to the adapter's constructor.
 */
package social.aan.app.au.activity.attendance.student.history;

public interface AttendanceStudentsPresentsHistoryInterface {
}
