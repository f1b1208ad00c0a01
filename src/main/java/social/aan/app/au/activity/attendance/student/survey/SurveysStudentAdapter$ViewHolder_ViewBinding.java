/*
 * Fills the five view fields of a survey row holder from the inflated row view and clears them
 * again on unbind. Four lookups also check the view's type; vLine only has to exist, so any View
 * passes. A missing id throws during construction, before the holder can be used.
 */
package social.aan.app.au.activity.attendance.student.survey;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SurveysStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SurveysStudentAdapter.ViewHolder target;

  public SurveysStudentAdapter$ViewHolder_ViewBinding(SurveysStudentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", AppCompatEditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", AppCompatTextView.class);
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tvResponse, "field 'tvResponse'", AppCompatTextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    SurveysStudentAdapter.ViewHolder target = this.target;
    // unbind works once; the target reference is nulled first, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etDesc = null;
    target.tvSubmit = null;
    target.tvResponse = null;
    target.vLine = null;
  }
}
