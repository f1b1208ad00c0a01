/*
 * Wires the name, date, comment and avatar views of MeetingParticipantCommentViewHolder from its
 * item view and nulls them on unbind. The target reference is cleared first, so calling unbind
 * twice throws IllegalStateException.
 */
package social.aan.app.au.activity.meeting.comments;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.ui.Components.CircleImageView;

public class MeetingParticipantCommentViewHolder_ViewBinding implements Unbinder {
  private MeetingParticipantCommentViewHolder target;

  public MeetingParticipantCommentViewHolder_ViewBinding(MeetingParticipantCommentViewHolder target,
      View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", AppCompatTextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", AppCompatTextView.class);
    target.txt_comment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txt_comment'", AppCompatTextView.class);
    // The avatar must be a CircleImageView; a layout with another view class under img_user fails
    // here with an exception naming the field.
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MeetingParticipantCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_date = null;
    target.txt_comment = null;
    target.img_user = null;
  }
}
