/*
 * Looks up the RecyclerView with id recycler_view in the inflated layout and assigns it to the
 * fragment's rvList field, then clears that field again on unbind.
 */
package social.aan.app.au.fragments.profile;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class BuyingCardFragment_ViewBinding implements Unbinder {
    private BuyingCardFragment target;

    @UiThread
    public BuyingCardFragment_ViewBinding(BuyingCardFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BuyingCardFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
