/*
 * Binds six views of a BuyCardSystemsActivity to its fields by resource id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any root it is given. Each lookup fails at once if the id is missing
 * or the view has the wrong type, so the layout must contain all six views.
 */
package social.aan.app.au.activity.buycard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class BuyCardSystemsActivity_ViewBinding implements Unbinder {
    private BuyCardSystemsActivity target;

    public BuyCardSystemsActivity_ViewBinding(BuyCardSystemsActivity target) {
        // Uses the decor view as the search root, so it works only after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public BuyCardSystemsActivity_ViewBinding(BuyCardSystemsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.btnKarshenasi = Utils.findRequiredViewAsType(source, R.id.btn_karshenasi, "field 'btnKarshenasi'", Button.class);
        target.btnKardani = Utils.findRequiredViewAsType(source, R.id.btn_kardani, "field 'btnKardani'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_systems, "field 'recyclerView'", RecyclerView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.btnCurrentCard = Utils.findRequiredViewAsType(source, R.id.btn_current_card, "field 'btnCurrentCard'", Button.class);
    }

    @Override
    public void unbind() {
        BuyCardSystemsActivity target = this.target;
        // The target is nulled only after this check, so a second unbind call throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.btnKarshenasi = null;
        target.btnKardani = null;
        target.recyclerView = null;
        target.sv = null;
        target.btnCurrentCard = null;
    }
}
