/*
 * Connects RadioDialogWithButton's recycler, header and tvSingle fields to views of the bound
 * layout and sets them back to null on unbind. Each lookup requires the id to exist and to have
 * the stated type, otherwise construction throws. unbind clears its own target reference first, so
 * a second call throws IllegalStateException instead of clearing the fields again.
 */
package social.aan.app.au.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class RadioDialogWithButton_ViewBinding implements Unbinder {
    private RadioDialogWithButton target;

    public RadioDialogWithButton_ViewBinding(RadioDialogWithButton target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycler'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
        target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tvSingle, "field 'tvSingle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        RadioDialogWithButton target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.header = null;
        target.tvSingle = null;
    }
}
