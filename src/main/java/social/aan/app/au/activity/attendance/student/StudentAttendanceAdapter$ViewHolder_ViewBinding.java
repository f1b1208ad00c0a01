/*
 * Fills the eight annotated view fields of a StudentAttendanceAdapter row holder from its item
 * view, and clears them on unbind. The adapter's ViewHolder constructor triggers this binding
 * through ButterKnife.bind. unbind nulls every field and then refuses any further call.
 */
package social.aan.app.au.activity.attendance.student;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class StudentAttendanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentAttendanceAdapter.ViewHolder target;

  /**
   * The source is the row's root view, so every id must exist in the row layout. The lookups also
   * check the view type, so rl_holder must be a LinearLayout and rlShowHistory a RelativeLayout.
   */
  public StudentAttendanceAdapter$ViewHolder_ViewBinding(StudentAttendanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_st_name = Utils.findRequiredViewAsType(source, R.id.txt_st_name, "field 'txt_st_name'", AppCompatTextView.class);
    target.txt_student_no = Utils.findRequiredViewAsType(source, R.id.txt_student_no, "field 'txt_student_no'", AppCompatTextView.class);
    target.txt_row_no = Utils.findRequiredViewAsType(source, R.id.txt_row_no, "field 'txt_row_no'", AppCompatTextView.class);
    target.txt_present = Utils.findRequiredViewAsType(source, R.id.txt_present, "field 'txt_present'", AppCompatTextView.class);
    target.txt_absent = Utils.findRequiredViewAsType(source, R.id.txt_absent, "field 'txt_absent'", AppCompatTextView.class);
    target.txt_unknown = Utils.findRequiredViewAsType(source, R.id.txt_unknown, "field 'txt_unknown'", AppCompatTextView.class);
    target.rl_holder = Utils.findRequiredViewAsType(source, R.id.rl_holder, "field 'rl_holder'", LinearLayout.class);
    target.rlShowHistory = Utils.findRequiredViewAsType(source, R.id.rlShowHistory, "field 'rlShowHistory'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudentAttendanceAdapter.ViewHolder target = this.target;
    // Guards against a double unbind: target is cleared first, so every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_st_name = null;
    target.txt_student_no = null;
    target.txt_row_no = null;
    target.txt_present = null;
    target.txt_absent = null;
    target.txt_unknown = null;
    target.rl_holder = null;
    target.rlShowHistory = null;
  }
}
