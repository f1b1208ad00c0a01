/*
 * A ButterKnife binder for PriorityDialog. The constructor looks up the number picker, the four
 * code and name text views, the close icon and the submit text in the inflated layout by id, and
 * assigns them to the dialog's package-private fields. findRequiredViewAsType throws if an id is
 * missing or has an unexpected view type. unbind sets each of those fields back to null.
 */
package social.aan.app.au.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class PriorityDialog_ViewBinding implements Unbinder {
    private PriorityDialog target;

    public PriorityDialog_ViewBinding(PriorityDialog target, View source) {
        this.target = target;

        target.npPriority = Utils.findRequiredViewAsType(source, R.id.npPriority, "field 'npPriority'", NumberPicker.class);
        target.tvCodeFieldValuePriorityDialog = Utils.findRequiredViewAsType(source, R.id.tvCodeFieldValuePriorityDialog, "field 'tvCodeFieldValuePriorityDialog'", TextView.class);
        target.tvNameFieldValuePriorityDialog = Utils.findRequiredViewAsType(source, R.id.tvNameFieldValuePriorityDialog, "field 'tvNameFieldValuePriorityDialog'", TextView.class);
        target.tvCodePlaceValuePriorityDialog = Utils.findRequiredViewAsType(source, R.id.tvCodePlaceValuePriorityDialog, "field 'tvCodePlaceValuePriorityDialog'", TextView.class);
        target.tvNamePlaceValuePriorityDialog = Utils.findRequiredViewAsType(source, R.id.tvNamePlaceValuePriorityDialog, "field 'tvNamePlaceValuePriorityDialog'", TextView.class);
        target.ivClosePriorityDialog = Utils.findRequiredViewAsType(source, R.id.ivClosePriorityDialog, "field 'ivClosePriorityDialog'", ImageView.class);
        target.tvSubmitPriorityDialog = Utils.findRequiredViewAsType(source, R.id.tvSubmitPriorityDialog, "field 'tvSubmitPriorityDialog'", TextView.class);
    }

    @Override
    public void unbind() {
        PriorityDialog target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields means any picker or click listener that touches them after unbind
        // would see null views.
        target.npPriority = null;
        target.tvCodeFieldValuePriorityDialog = null;
        target.tvNameFieldValuePriorityDialog = null;
        target.tvCodePlaceValuePriorityDialog = null;
        target.tvNamePlaceValuePriorityDialog = null;
        target.ivClosePriorityDialog = null;
        target.tvSubmitPriorityDialog = null;
    }
}
