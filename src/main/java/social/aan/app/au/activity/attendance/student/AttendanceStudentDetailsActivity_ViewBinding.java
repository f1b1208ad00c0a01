/*
 * ButterKnife-generated binding that fills the activity's @BindView fields and later clears them.
 * The one-argument constructor searches the window's decor view, and the two-argument constructor
 * does the lookups, casting each id's view to its field's type. unbind sets the same fields back
 * to null so the views can be released.
 */
package social.aan.app.au.activity.attendance.student;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AttendanceStudentDetailsActivity_ViewBinding implements Unbinder {
  private AttendanceStudentDetailsActivity target;

  public AttendanceStudentDetailsActivity_ViewBinding(AttendanceStudentDetailsActivity target) {
    // Searches the whole window content, so setContentView must run first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceStudentDetailsActivity_ViewBinding(AttendanceStudentDetailsActivity target,
                                                      View source) {
    // Kept so unbind knows which activity's fields to clear.
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has the wrong
    // class, and names the quoted field in the message. A layout that drops any of these ids
    // therefore fails at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.rlScoring = Utils.findRequiredViewAsType(source, R.id.llScoring, "field 'rlScoring'", LinearLayout.class);
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.ivStar1, "field 'ivStar1'", AppCompatImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.ivStar2, "field 'ivStar2'", AppCompatImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.ivStar3, "field 'ivStar3'", AppCompatImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.ivStar4, "field 'ivStar4'", AppCompatImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.ivStar5, "field 'ivStar5'", AppCompatImageView.class);
    target.tvRateRegisterPoint = Utils.findRequiredViewAsType(source, R.id.tvRateRegisterPoint, "field 'tvRateRegisterPoint'", AppCompatTextView.class);
    target.rlChat = Utils.findRequiredViewAsType(source, R.id.rlChat, "field 'rlChat'", RelativeLayout.class);
    target.tvAbsenceValue = Utils.findRequiredViewAsType(source, R.id.tvAbsenceValue, "field 'tvAbsenceValue'", AppCompatTextView.class);
    target.tvNotPresentValue = Utils.findRequiredViewAsType(source, R.id.tvNotPresentValue, "field 'tvNotPresentValue'", AppCompatTextView.class);
    target.tvPresentValue = Utils.findRequiredViewAsType(source, R.id.tvPresentValue, "field 'tvPresentValue'", AppCompatTextView.class);
    target.tvProfessor = Utils.findRequiredViewAsType(source, R.id.tvProfessor, "field 'tvProfessor'", AppCompatTextView.class);
    target.tvPeriodValue = Utils.findRequiredViewAsType(source, R.id.tvPeriodValue, "field 'tvPeriodValue'", AppCompatTextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tvCourse, "field 'tvCourse'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    target.tvPopUp = Utils.findRequiredViewAsType(source, R.id.tvPopUp, "field 'tvPopUp'", AppCompatTextView.class);
    target.rl_survey = Utils.findRequiredViewAsType(source, R.id.rl_survey, "field 'rl_survey'", CardView.class);
    target.rlShowHistory = Utils.findRequiredViewAsType(source, R.id.rlShowHistory, "field 'rlShowHistory'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceStudentDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor sets; a new @BindView field needs an entry in both.
    target.toolbar = null;
    target.rlScoring = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.tvRateRegisterPoint = null;
    target.rlChat = null;
    target.tvAbsenceValue = null;
    target.tvNotPresentValue = null;
    target.tvPresentValue = null;
    target.tvProfessor = null;
    target.tvPeriodValue = null;
    target.tvCourse = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvPopUp = null;
    target.rl_survey = null;
    target.rlShowHistory = null;
  }
}
