/*
 * Binds the fragment's view fields by id and clears them again, following ButterKnife's Unbinder
 * pattern. The constructor looks up each of the ten views in source and casts it to the field's
 * type. findRequiredViewAsType throws when a view is missing or has the wrong type, and its
 * message names the field. unbind nulls every field and then the target, so the fragment stops
 * holding the views, and a second unbind throws IllegalStateException.
 */
package social.aan.app.au.fragments.recoverycard.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.tools.AUAutoCompleteTextView;

public class RecoveryCardPersonalInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses its null state to detect a repeated
     * call.
     */
    private RecoveryCardPersonalInfoFragment target;

    @UiThread
    public RecoveryCardPersonalInfoFragment_ViewBinding(RecoveryCardPersonalInfoFragment target, View source) {
        this.target = target;

        // Each id must exist in the layout the fragment inflated, or binding fails here before any
        // listener is set.
        target.bNextStep = Utils.findRequiredViewAsType(source, R.id.bNextStep, "field 'bNextStep'", AppCompatButton.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatEditText.class);
        target.etFamily = Utils.findRequiredViewAsType(source, R.id.etFamily, "field 'etFamily'", AppCompatEditText.class);
        target.etIdCode = Utils.findRequiredViewAsType(source, R.id.etIdCode, "field 'etIdCode'", AppCompatEditText.class);
        target.etShenasname = Utils.findRequiredViewAsType(source, R.id.etShenasname, "field 'etShenasname'", AppCompatEditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", AUAutoCompleteTextView.class);
        target.tvIdCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvIdCodeTitle, "field 'tvIdCodeTitle'", AppCompatTextView.class);
        target.rb_not_iranian = Utils.findRequiredViewAsType(source, R.id.rb_not_iranian, "field 'rb_not_iranian'", RadioButton.class);
        target.rb_iranian = Utils.findRequiredViewAsType(source, R.id.rb_iranian, "field 'rb_iranian'", RadioButton.class);
        target.holder_personal_title = Utils.findRequiredViewAsType(source, R.id.holder_personal_title, "field 'holder_personal_title'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecoveryCardPersonalInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later unbind stops at the
        // check above.
        this.target = null;

        target.bNextStep = null;
        target.etName = null;
        target.etFamily = null;
        target.etIdCode = null;
        target.etShenasname = null;
        target.etMobile = null;
        target.tvIdCodeTitle = null;
        target.rb_not_iranian = null;
        target.rb_iranian = null;
        target.holder_personal_title = null;
    }
}
