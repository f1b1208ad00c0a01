/*
 * Connects the view holder's name text, avatar and delete icon to the views inside one inflated
 * row, then clears them on unbind. The source view is the row passed to ButterKnife.bind in the
 * holder's constructor. Each field is looked up with findRequiredViewAsType against its id and
 * expected class.
 */
package social.aan.app.au.activity.meeting.details;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.ui.Components.CircleImageView;

public class MeetingParticipantsListAdapter$MeetingParticipantsListViewHolder_ViewBinding implements Unbinder {
  private MeetingParticipantsListAdapter.MeetingParticipantsListViewHolder target;

  public MeetingParticipantsListAdapter$MeetingParticipantsListViewHolder_ViewBinding(MeetingParticipantsListAdapter.MeetingParticipantsListViewHolder target,
      View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", AppCompatTextView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", CircleImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MeetingParticipantsListAdapter.MeetingParticipantsListViewHolder target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.img_user = null;
    target.ivDelete = null;
  }
}
