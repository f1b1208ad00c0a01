/*
 * Connects RadioButtonsDialog's recycler and header fields to views in the bound layout and clears
 * them again on unbind. The constructor throws if either id is missing or the view has the wrong
 * type. unbind may run only once, because a second call finds the target reference already null
 * and throws.
 */
package social.aan.app.au.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class RadioButtonsDialog_ViewBinding implements Unbinder {
    private RadioButtonsDialog target;

    public RadioButtonsDialog_ViewBinding(RadioButtonsDialog target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycler'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RadioButtonsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.header = null;
    }
}
