/*
 * Fills the three view fields of SurveyAdapter.ViewHolder from an item view and nulls them on
 * unbind.
 */
package social.aan.app.au.activity.attendance.professor.survey;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SurveyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SurveyAdapter.ViewHolder target;

  public SurveyAdapter$ViewHolder_ViewBinding(SurveyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the id or the view has a different type, so a
    // bad layout fails as soon as the holder is created.
    target.txt_question = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txt_question'", AppCompatTextView.class);
    target.rl_see_all = Utils.findRequiredViewAsType(source, R.id.rl_see_all, "field 'rl_see_all'", RelativeLayout.class);
    target.txt_seeAll = Utils.findRequiredViewAsType(source, R.id.txt_seeAll, "field 'txt_seeAll'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SurveyAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_question = null;
    target.rl_see_all = null;
    target.txt_seeAll = null;
  }
}
