/*
 * Connects BuyCardConfirmationFragment's thirteen annotated fields to views of an inflated layout
 * and releases them again. The constructor resolves each id inside source and casts it to the
 * field's declared type. unbind clears the same thirteen fields and the target reference, so the
 * constructor must run first and unbind may be called only once.
 */
package social.aan.app.au.fragments.buycard.confirmation;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class BuyCardConfirmationFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; set in the constructor and cleared by unbind, so null means the bindings are
   * gone.
   */
  private BuyCardConfirmationFragment target;

  /**
   * Any id missing from source, or bound to a view of another class, makes findRequiredViewAsType
   * throw an IllegalStateException, so an incomplete layout fails at bind time; the string
   * argument names the field in that error.
   */
  public BuyCardConfirmationFragment_ViewBinding(BuyCardConfirmationFragment target, View source) {
    this.target = target;

    target.holder_name = Utils.findRequiredViewAsType(source, R.id.holder_name, "field 'holder_name'", RelativeLayout.class);
    target.holder_last_name = Utils.findRequiredViewAsType(source, R.id.holder_last_name, "field 'holder_last_name'", RelativeLayout.class);
    target.holder_identity_code = Utils.findRequiredViewAsType(source, R.id.holder_identity_code, "field 'holder_identity_code'", RelativeLayout.class);
    target.holder_national_code = Utils.findRequiredViewAsType(source, R.id.holder_national_code, "field 'holder_national_code'", RelativeLayout.class);
    target.holder_nationality = Utils.findRequiredViewAsType(source, R.id.holder_nationality, "field 'holder_nationality'", RelativeLayout.class);
    target.holder_mobile = Utils.findRequiredViewAsType(source, R.id.holder_mobile, "field 'holder_mobile'", RelativeLayout.class);
    target.bPreviousStep = Utils.findRequiredViewAsType(source, R.id.bPreviousStep, "field 'bPreviousStep'", Button.class);
    target.bNextStep = Utils.findRequiredViewAsType(source, R.id.bNextStep, "field 'bNextStep'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.holder_personal_title = Utils.findRequiredViewAsType(source, R.id.holder_personal_title, "field 'holder_personal_title'", RelativeLayout.class);
    target.holder_header = Utils.findRequiredViewAsType(source, R.id.holder_header, "field 'holder_header'", RelativeLayout.class);
    target.txt_title_and_year = Utils.findRequiredViewAsType(source, R.id.txt_title_and_year, "field 'txt_title_and_year'", AppCompatTextView.class);
    target.txt_trial_collection_and_teaching_system = Utils.findRequiredViewAsType(source, R.id.txt_trial_collection_and_teaching_system, "field 'txt_trial_collection_and_teaching_system'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BuyCardConfirmationFragment target = this.target;
    // Guards against a second unbind, which throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's hold on the old view hierarchy, since the fragment
    // can outlive its views.
    target.holder_name = null;
    target.holder_last_name = null;
    target.holder_identity_code = null;
    target.holder_national_code = null;
    target.holder_nationality = null;
    target.holder_mobile = null;
    target.bPreviousStep = null;
    target.bNextStep = null;
    target.progressBar = null;
    target.holder_personal_title = null;
    target.holder_header = null;
    target.txt_title_and_year = null;
    target.txt_trial_collection_and_teaching_system = null;
  }
}
