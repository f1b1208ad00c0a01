/*
 * Binds FieldFragment's eight views by resource id and releases them. The constructor looks up
 * each id in the inflated root and assigns it to the matching field, and unbind nulls the same
 * fields again.
 */
package social.aan.app.au.fragments.registrationwithoutexam.fieldplace;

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

    // findRequiredViewAsType throws if the layout lacks a view with this id or the view has
    // another type, naming the field in the message.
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
    // unbind may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
