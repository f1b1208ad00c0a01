/*
 * Wires the comment text, divider line and elapsed-time views of a
 * MeetingCommentsAdapter.ViewHolder and nulls them on unbind. The target is cleared first, so a
 * second unbind throws IllegalStateException.
 */
package social.aan.app.au.activity.meeting.comments;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class MeetingCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingCommentsAdapter.ViewHolder target;

  public MeetingCommentsAdapter$ViewHolder_ViewBinding(MeetingCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", AppCompatTextView.class);
    // The divider is looked up as a plain View, so unlike the two text views no class check is
    // made.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.tvTimeAgo = Utils.findRequiredViewAsType(source, R.id.tvTimeAgo, "field 'tvTimeAgo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MeetingCommentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComment = null;
    target.vLine = null;
    target.tvTimeAgo = null;
  }
}
