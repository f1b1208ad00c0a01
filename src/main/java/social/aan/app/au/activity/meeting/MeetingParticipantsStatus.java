/*
 * Empty payload type for MeetingParticipantsStatusResponse; it declares no fields.
 */
package social.aan.app.au.activity.meeting;

public class MeetingParticipantsStatus {

}
