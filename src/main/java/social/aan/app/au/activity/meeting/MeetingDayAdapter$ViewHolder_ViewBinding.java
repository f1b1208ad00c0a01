/*
 * Wires the three views of a MeetingDayAdapter.ViewHolder from its item view and clears them again
 * on unbind. The constructor must run before unbind. Unbind may run only once, because a second
 * call finds the target already cleared and throws.
 */
package social.aan.app.au.activity.meeting;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class MeetingDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingDayAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the source view or
   * the view found has a different class.
   */
  public MeetingDayAdapter$ViewHolder_ViewBinding(MeetingDayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", AppCompatTextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", AppCompatImageView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingDayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_info = null;
    target.btn_action = null;
    target.rvItem = null;
  }
}
