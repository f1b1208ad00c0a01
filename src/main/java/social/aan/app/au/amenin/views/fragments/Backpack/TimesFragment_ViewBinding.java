/*
 * Binds TimesFragment's five time labels to their views by id and releases them on unbind. Each
 * lookup requires the view to exist and to be an AppCompatTextView, so a layout missing any of the
 * five ids fails at bind time.
 */
package social.aan.app.au.amenin.views.fragments.Backpack;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.amenin.views.fragments.BaseFragment_ViewBinding;

public class TimesFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TimesFragment target;

    public TimesFragment_ViewBinding(TimesFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvAzSobh = Utils.findRequiredViewAsType(source, R.id.tvAzSobh, "field 'tvAzSobh'", AppCompatTextView.class);
        target.tvToloo = Utils.findRequiredViewAsType(source, R.id.tvToloo, "field 'tvToloo'", AppCompatTextView.class);
        target.tvAzZohr = Utils.findRequiredViewAsType(source, R.id.tvAzZohr, "field 'tvAzZohr'", AppCompatTextView.class);
        target.tvGhoroob = Utils.findRequiredViewAsType(source, R.id.tvGhoroob, "field 'tvGhoroob'", AppCompatTextView.class);
        target.tvMaghreb = Utils.findRequiredViewAsType(source, R.id.tvMaghreb, "field 'tvMaghreb'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        TimesFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy.
        target.tvAzSobh = null;
        target.tvToloo = null;
        target.tvAzZohr = null;
        target.tvGhoroob = null;
        target.tvMaghreb = null;

        super.unbind();
    }
}
