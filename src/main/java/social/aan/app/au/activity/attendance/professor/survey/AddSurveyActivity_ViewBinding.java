/*
 * Connects the four annotated view fields of AddSurveyActivity to views found by id and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root.
 */
package social.aan.app.au.activity.attendance.professor.survey;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AddSurveyActivity_ViewBinding implements Unbinder {
  private AddSurveyActivity target;

  public AddSurveyActivity_ViewBinding(AddSurveyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSurveyActivity_ViewBinding(AddSurveyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout lacking any of these ids fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", AppCompatImageView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", AppCompatImageView.class);
    target.et_add_survey = Utils.findRequiredViewAsType(source, R.id.et_add_survey, "field 'et_add_survey'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    AddSurveyActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_left = null;
    target.btn_back = null;
    target.et_add_survey = null;
  }
}
