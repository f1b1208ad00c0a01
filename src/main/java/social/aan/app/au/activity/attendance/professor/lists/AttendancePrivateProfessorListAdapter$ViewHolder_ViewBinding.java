/*
 * Connects an AttendancePrivateProfessorListAdapter.ViewHolder to its row view. The constructor
 * fills the holder's three view fields from the inflated row, and unbind later clears them.
 */
package social.aan.app.au.activity.attendance.professor.lists;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AttendancePrivateProfessorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendancePrivateProfessorListAdapter.ViewHolder target;

  public AttendancePrivateProfessorListAdapter$ViewHolder_ViewBinding(
      AttendancePrivateProfessorListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so the row layout must contain all three views.
    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", AppCompatTextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", AppCompatImageView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendancePrivateProfessorListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_info = null;
    target.btn_action = null;
    target.rvItem = null;
  }
}
