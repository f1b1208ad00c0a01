/*
 * Fills a MeetingAdaper row holder's view fields from the row's view and clears them in unbind.
 * Unlike the activity binding, it has only the constructor that takes an explicit root view. A
 * missing or mistyped view makes the lookup throw, with the field name in the message.
 */
package social.aan.app.au.activity.meeting;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class MeetingAdaper$ViewHolder_ViewBinding implements Unbinder {
  private MeetingAdaper.ViewHolder target;

  public MeetingAdaper$ViewHolder_ViewBinding(MeetingAdaper.ViewHolder target, View source) {
    this.target = target;

    target.tvMeetingTitle = Utils.findRequiredViewAsType(source, R.id.meeting_title, "field 'tvMeetingTitle'", AppCompatTextView.class);
    target.tvOrganizerName = Utils.findRequiredViewAsType(source, R.id.tv_organizer_name, "field 'tvOrganizerName'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // ivOrganizer is bound as a RelativeLayout. vLine is fetched as a plain View, so no type check
    // applies to it.
    target.ivOrganizer = Utils.findRequiredViewAsType(source, R.id.ivOrganizer, "field 'ivOrganizer'", RelativeLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.tv_participants_no = Utils.findRequiredViewAsType(source, R.id.tv_participants_no, "field 'tv_participants_no'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MeetingAdaper.ViewHolder target = this.target;
    // Throws on a second call, after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeetingTitle = null;
    target.tvOrganizerName = null;
    target.tvTime = null;
    target.rlTop = null;
    target.ivOrganizer = null;
    target.vLine = null;
    target.tv_participants_no = null;
  }
}
