/*
 * Assigns the four view fields of SurveysActivity by looking up their ids under a root view.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind clears the
 * fields and the target, and a second call throws.
 */
package social.aan.app.au.activity.attendance.professor.survey;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SurveysActivity_ViewBinding implements Unbinder {
  private SurveysActivity target;

  @UiThread
  public SurveysActivity_ViewBinding(SurveysActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveysActivity_ViewBinding(SurveysActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.rv_survey = Utils.findRequiredViewAsType(source, R.id.rv_survey, "field 'rv_survey'", RecyclerView.class);
    target.img_add_question = Utils.findRequiredViewAsType(source, R.id.img_add_question, "field 'img_add_question'", AppCompatImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SurveysActivity target = this.target;
    // Guards against a double unbind, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_survey = null;
    target.img_add_question = null;
    target.swipeRefresh = null;
  }
}
