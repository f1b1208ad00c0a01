/*
 * Binds the row views of an InspectionSessionAdapter.ViewHolder: the constructor looks up each id
 * in the row's root view and stores the result in the holder's field, and unbind releases those
 * fields, after which this binding cannot be used again.
 */
package social.aan.app.au.activity.inspection.list;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class InspectionSessionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionSessionAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the row or the view
   * is not of the given class; the view with id rl_holder must be a LinearLayout.
   */
  public InspectionSessionAdapter$ViewHolder_ViewBinding(InspectionSessionAdapter.ViewHolder target,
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
    InspectionSessionAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of running again.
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
