package social.aan.app.au.activity.meeting.create;

import social.aan.app.au.model.User;

/**
 * Told by InviteToMeetingAdapter when the delete icon of a row is tapped.
 */
public interface InviteToMeetingInterface {

    void deleteUser(int position, User user);
}
