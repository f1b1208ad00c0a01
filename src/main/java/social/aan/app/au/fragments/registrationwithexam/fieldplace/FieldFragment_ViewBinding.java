/*
 * Assigns FieldFragment's view fields, which ButterKnife.bind in onViewCreated sets up by this
 * class's naming convention. The constructor looks up each id in the inflated view and casts it to
 * the field's type. findRequiredViewAsType throws if a view is missing or has the wrong type, and
 * the quoted field name goes into that error message. unbind sets the same fields back to null.
 */
package social.aan.app.au.fragments.registrationwithexam.fieldplace;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class FieldFragment_ViewBinding implements Unbinder {
  private FieldFragment target;

  public FieldFragment_ViewBinding(FieldFragment target, View source) {
    this.target = target;

    target.tvPeriodValue = Utils.findRequiredViewAsType(source, R.id.tv_period_value, "field 'tvPeriodValue'", TextView.class);
    target.tvLearningSystemValue = Utils.findRequiredViewAsType(source, R.id.tv_learning_system_value, "field 'tvLearningSystemValue'", TextView.class);
    target.tvTrialCollectionValue = Utils.findRequiredViewAsType(source, R.id.tv_trial_collection_value, "field 'tvTrialCollectionValue'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recField, "field 'recyclerView'", RecyclerView.class);
    target.bPreviousStep = Utils.findRequiredViewAsType(source, R.id.bPreviousStep, "field 'bPreviousStep'", AppCompatButton.class);
    target.bNextStep = Utils.findRequiredViewAsType(source, R.id.bNextStep, "field 'bNextStep'", AppCompatButton.class);
    target.tvSubmitSearchField = Utils.findRequiredViewAsType(source, R.id.tvSubmitSearchField, "field 'tvSubmitSearchField'", TextView.class);
    target.etCodePlaceField = Utils.findRequiredViewAsType(source, R.id.etCodePlaceField, "field 'etCodePlaceField'", TextView.class);
    target.etCodeField = Utils.findRequiredViewAsType(source, R.id.etCodeField, "field 'etCodeField'", TextView.class);
    target.etNameField = Utils.findRequiredViewAsType(source, R.id.etNameField, "field 'etNameField'", TextView.class);
    target.etPlaceNameField = Utils.findRequiredViewAsType(source, R.id.etPlaceNameField, "field 'etPlaceNameField'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldFragment target = this.target;
    // Bindings can be cleared only once. Target is set to null first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeriodValue = null;
    target.tvLearningSystemValue = null;
    target.tvTrialCollectionValue = null;
    target.recyclerView = null;
    target.bPreviousStep = null;
    target.bNextStep = null;
    target.tvSubmitSearchField = null;
    target.etCodePlaceField = null;
    target.etCodeField = null;
    target.etNameField = null;
    target.etPlaceNameField = null;
  }
}
