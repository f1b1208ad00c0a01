/*
 * Connects the toolbar and rvSurveys fields of SurveysActivity to views in its layout, and later
 * clears them. Each lookup throws if the id is absent or the view is of another type.
 */
package social.aan.app.au.activity.attendance.student.survey;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SurveysActivity_ViewBinding implements Unbinder {
  private SurveysActivity target;

  public SurveysActivity_ViewBinding(SurveysActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SurveysActivity_ViewBinding(SurveysActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvSurveys = Utils.findRequiredViewAsType(source, R.id.rvSurveys, "field 'rvSurveys'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SurveysActivity target = this.target;
    // A second unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSurveys = null;
  }
}
