/*
 * Connects the view fields of AttendanceListToggleActivity to the views in its layout, and clears
 * them again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one fills each field from the given root by id. Each lookup throws if the id is
 * missing or the view has a different type. unbind nulls the same fields and works only once.
 */
package social.aan.app.au.activity.attendance.professor.toggle;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AttendanceListToggleActivity_ViewBinding implements Unbinder {
  private AttendanceListToggleActivity target;

  public AttendanceListToggleActivity_ViewBinding(AttendanceListToggleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceListToggleActivity_ViewBinding(AttendanceListToggleActivity target, View source) {
    this.target = target;

    // Every field read by the activity's onCreate and setAdapter must be found here first, before
    // ButterKnife.bind returns.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", AppCompatEditText.class);
    target.rc_st_list = Utils.findRequiredViewAsType(source, R.id.rc_st_list, "field 'rc_st_list'", RecyclerView.class);
    target.txt_accept_list = Utils.findRequiredViewAsType(source, R.id.txt_accept_list, "field 'txt_accept_list'", AppCompatTextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvAbsenceValue = Utils.findRequiredViewAsType(source, R.id.tvAbsenceValue, "field 'tvAbsenceValue'", AppCompatTextView.class);
    target.tvNotPresentValue = Utils.findRequiredViewAsType(source, R.id.tvNotPresentValue, "field 'tvNotPresentValue'", AppCompatTextView.class);
    target.tvPresentValue = Utils.findRequiredViewAsType(source, R.id.tvPresentValue, "field 'tvPresentValue'", AppCompatTextView.class);
    target.tvPeriodValue = Utils.findRequiredViewAsType(source, R.id.tvPeriodValue, "field 'tvPeriodValue'", AppCompatTextView.class);
  }

  /**
   * target is cleared before the fields are, so a second call throws IllegalStateException;
   * nulling the fields lets the activity drop its view references.
   */
  @Override
  public void unbind() {
    AttendanceListToggleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_search = null;
    target.rc_st_list = null;
    target.txt_accept_list = null;
    target.rlBottom = null;
    target.tvAbsenceValue = null;
    target.tvNotPresentValue = null;
    target.tvPresentValue = null;
    target.tvPeriodValue = null;
  }
}
