/*
 * Binds a title/value row's two text views to the holder's fields, and nulls them on unbind,
 * throwing if unbind is called again.
 */
package social.aan.app.au.activity.attendance.student.result;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AttendanceResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceResultAdapter.ViewHolder target;

  public AttendanceResultAdapter$ViewHolder_ViewBinding(AttendanceResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the row layout lacks the ID or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AttendanceResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvValue = null;
  }
}
