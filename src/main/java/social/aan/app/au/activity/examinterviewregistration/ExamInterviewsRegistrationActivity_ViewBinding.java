/*
 * Looks up ten views of ExamInterviewsRegistrationActivity by id from a root view, assigns them to
 * its fields, and sets each one to null on unbind. Each lookup uses findRequiredViewAsType. A view
 * that is missing from the layout or has a different class makes the constructor throw, and the
 * fields after it stay unassigned.
 */
package social.aan.app.au.activity.examinterviewregistration;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ExamInterviewsRegistrationActivity_ViewBinding implements Unbinder {
  private ExamInterviewsRegistrationActivity target;

  public ExamInterviewsRegistrationActivity_ViewBinding(ExamInterviewsRegistrationActivity target) {
    // Uses the window's decor view, so setContentView must come first; in onCreate,
    // ButterKnife.bind runs after it.
    this(target, target.getWindow().getDecorView());
  }

  public ExamInterviewsRegistrationActivity_ViewBinding(ExamInterviewsRegistrationActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.rvInterview = Utils.findRequiredViewAsType(source, R.id.rvInterview, "field 'rvInterview'", RecyclerView.class);
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    // The activity later replaces btn_back with the view returned by findBack, so the value set
    // here may not stay in the field.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.rlSummation = Utils.findRequiredViewAsType(source, R.id.rlSummation, "field 'rlSummation'", RelativeLayout.class);
    target.tvCostSummationValue = Utils.findRequiredViewAsType(source, R.id.tvCostSummationValue, "field 'tvCostSummationValue'", TextView.class);
    target.svInterview = Utils.findRequiredViewAsType(source, R.id.svInterview, "field 'svInterview'", ScrollView.class);
    target.bSubmit = Utils.findRequiredViewAsType(source, R.id.bSubmit, "field 'bSubmit'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExamInterviewsRegistrationActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // setting the fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.rvInterview = null;
    target.txt_toolbar = null;
    target.btn_back = null;
    target.rlSummation = null;
    target.tvCostSummationValue = null;
    target.svInterview = null;
    target.bSubmit = null;
    target.toolbar = null;
  }
}
