/*
 * Wires SystemsActivity's six view fields to views found by id, either in the window's decor view
 * or in a given root, and clears them again on unbind.
 */
package social.aan.app.au.activity.system;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SystemsActivity_ViewBinding implements Unbinder {
    private SystemsActivity target;

    public SystemsActivity_ViewBinding(SystemsActivity target) {
        // The decor view contains everything set by setContentView, so this form works once the
        // layout is in place.
        this(target, target.getWindow().getDecorView());
    }

    public SystemsActivity_ViewBinding(SystemsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so the activity
        // layout must contain all six ids.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.btn_buy_card = Utils.findRequiredViewAsType(source, R.id.btn_buy_card, "field 'btn_buy_card'", Button.class);
        target.btnFindCard = Utils.findRequiredViewAsType(source, R.id.btn_find_card, "field 'btnFindCard'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_systems, "field 'recyclerView'", RecyclerView.class);
        target.txt_empty_page = Utils.findRequiredViewAsType(source, R.id.txt_empty_page, "field 'txt_empty_page'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SystemsActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.btn_buy_card = null;
        target.btnFindCard = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.txt_empty_page = null;
    }
}
