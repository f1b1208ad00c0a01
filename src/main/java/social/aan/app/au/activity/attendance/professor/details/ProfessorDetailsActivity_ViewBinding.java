/*
 * Connects ProfessorDetailsActivity's view fields to the views in its layout and disconnects them
 * again. The one-argument constructor looks the views up under the activity window's decor view.
 * The two-argument constructor accepts any root view and assigns each field by id with a type
 * check. unbind sets every field and the stored target to null, and calling it a second time
 * throws.
 */
package social.aan.app.au.activity.attendance.professor.details;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ProfessorDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ProfessorDetailsActivity target;

  public ProfessorDetailsActivity_ViewBinding(ProfessorDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails when an id is missing under source or the view is not of the
   * given class, so the layout must contain all twenty-one views with matching types. The string
   * argument names the field in the failure message.
   */
  public ProfessorDetailsActivity_ViewBinding(ProfessorDetailsActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.img_qrCode = Utils.findRequiredViewAsType(source, R.id.img_qrCode, "field 'img_qrCode'", AppCompatImageView.class);
    target.qrString = Utils.findRequiredViewAsType(source, R.id.qrString, "field 'qrString'", AppCompatTextView.class);
    target.txt_unit_name = Utils.findRequiredViewAsType(source, R.id.txt_unit_name, "field 'txt_unit_name'", AppCompatTextView.class);
    target.txt_section_no = Utils.findRequiredViewAsType(source, R.id.txt_section_no, "field 'txt_section_no'", AppCompatTextView.class);
    target.txt_hour = Utils.findRequiredViewAsType(source, R.id.txt_hour, "field 'txt_hour'", AppCompatTextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", AppCompatTextView.class);
    target.rl_student_list = Utils.findRequiredViewAsType(source, R.id.rl_student_list, "field 'rl_student_list'", RelativeLayout.class);
    target.txt_votes = Utils.findRequiredViewAsType(source, R.id.txt_votes, "field 'txt_votes'", AppCompatTextView.class);
    target.txt_avg_score = Utils.findRequiredViewAsType(source, R.id.txt_avg_score, "field 'txt_avg_score'", AppCompatTextView.class);
    target.rlUniversityInfo = Utils.findRequiredViewAsType(source, R.id.rlUniversityInfo, "field 'rlUniversityInfo'", RelativeLayout.class);
    target.tvFaculty = Utils.findRequiredViewAsType(source, R.id.tvFaculty, "field 'tvFaculty'", AppCompatTextView.class);
    target.tvUniversityBranch = Utils.findRequiredViewAsType(source, R.id.tvUniversityBranch, "field 'tvUniversityBranch'", AppCompatTextView.class);
    target.txt_sys_title = Utils.findRequiredViewAsType(source, R.id.txt_sys_title, "field 'txt_sys_title'", AppCompatTextView.class);
    target.rl_survey = Utils.findRequiredViewAsType(source, R.id.rl_survey, "field 'rl_survey'", RelativeLayout.class);
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.ivStar1, "field 'ivStar1'", AppCompatImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.ivStar2, "field 'ivStar2'", AppCompatImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.ivStar3, "field 'ivStar3'", AppCompatImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.ivStar4, "field 'ivStar4'", AppCompatImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.ivStar5, "field 'ivStar5'", AppCompatImageView.class);
  }

  /**
   * After this the activity's view fields are all null, so any later use of them, such as a late
   * presenter callback reaching onShowData, would hit null fields.
   */
  @Override
  public void unbind() {
    ProfessorDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.img_qrCode = null;
    target.qrString = null;
    target.txt_unit_name = null;
    target.txt_section_no = null;
    target.txt_hour = null;
    target.txt_date = null;
    target.rl_student_list = null;
    target.txt_votes = null;
    target.txt_avg_score = null;
    target.rlUniversityInfo = null;
    target.tvFaculty = null;
    target.tvUniversityBranch = null;
    target.txt_sys_title = null;
    target.rl_survey = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
  }
}
