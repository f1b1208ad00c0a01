/*
 * Connects each annotated view field of BuyCardPersonalInfoFragment to its view in the inflated
 * layout, and clears those fields again. The constructor looks up every id under the given root
 * view and casts the result to the field's type; findRequiredViewAsType reports the quoted field
 * name if an id is missing or has the wrong type. unbind nulls target first and then every view
 * field, so a second call throws IllegalStateException and the fragment no longer holds views
 * after its layout is gone.
 */
package social.aan.app.au.fragments.buycard.personalinfo;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.tools.AUAutoCompleteTextView;

public class BuyCardPersonalInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private BuyCardPersonalInfoFragment target;

  public BuyCardPersonalInfoFragment_ViewBinding(BuyCardPersonalInfoFragment target, View source) {
    this.target = target;

    // Every lookup is required, so each of these ids must exist in the view tree passed as source,
    // the layout inflated by onCreateView.
    target.bNextStep = Utils.findRequiredViewAsType(source, R.id.bNextStep, "field 'bNextStep'", AppCompatButton.class);
    target.bPreviousStep = Utils.findRequiredViewAsType(source, R.id.bPreviousStep, "field 'bPreviousStep'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.holder_descriptions = Utils.findRequiredViewAsType(source, R.id.holder_descriptions, "field 'holder_descriptions'", RelativeLayout.class);
    target.holder_personal_title = Utils.findRequiredViewAsType(source, R.id.holder_personal_title, "field 'holder_personal_title'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatEditText.class);
    target.etFamily = Utils.findRequiredViewAsType(source, R.id.etFamily, "field 'etFamily'", AppCompatEditText.class);
    target.etIdCode = Utils.findRequiredViewAsType(source, R.id.etIdCode, "field 'etIdCode'", AppCompatEditText.class);
    target.etShenasname = Utils.findRequiredViewAsType(source, R.id.etShenasname, "field 'etShenasname'", AppCompatEditText.class);
    target.tvShenasnameTitle = Utils.findRequiredViewAsType(source, R.id.tvShenasnameTitle, "field 'tvShenasnameTitle'", AppCompatTextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", AUAutoCompleteTextView.class);
    target.tvIdCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvIdCodeTitle, "field 'tvIdCodeTitle'", AppCompatTextView.class);
    target.rb_not_iranian = Utils.findRequiredViewAsType(source, R.id.rb_not_iranian, "field 'rb_not_iranian'", RadioButton.class);
    target.rb_iranian = Utils.findRequiredViewAsType(source, R.id.rb_iranian, "field 'rb_iranian'", RadioButton.class);
    target.txt_title_and_year = Utils.findRequiredViewAsType(source, R.id.txt_title_and_year, "field 'txt_title_and_year'", TextView.class);
    target.txt_trial_collection_and_teaching_system = Utils.findRequiredViewAsType(source, R.id.txt_trial_collection_and_teaching_system, "field 'txt_trial_collection_and_teaching_system'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyCardPersonalInfoFragment target = this.target;
    // Guards against a second unbind; the target is copied to a local and the field is nulled
    // before the views are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected once the fragment's layout is
    // destroyed, even while the fragment itself remains.
    target.bNextStep = null;
    target.bPreviousStep = null;
    target.progressBar = null;
    target.holder_descriptions = null;
    target.holder_personal_title = null;
    target.etName = null;
    target.etFamily = null;
    target.etIdCode = null;
    target.etShenasname = null;
    target.tvShenasnameTitle = null;
    target.etMobile = null;
    target.tvIdCodeTitle = null;
    target.rb_not_iranian = null;
    target.rb_iranian = null;
    target.txt_title_and_year = null;
    target.txt_trial_collection_and_teaching_system = null;
  }
}
