/*
 * Connects SearchableItemsDialog's recycler, etSearch and header fields to views of the bound
 * layout and sets them back to null on unbind. Each lookup requires the id to exist and to have
 * the stated type, otherwise construction throws. unbind clears its own target reference first, so
 * calling it twice throws IllegalStateException instead of clearing the fields again.
 */
package social.aan.app.au.dialog;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SearchableItemsDialog_ViewBinding implements Unbinder {
    private SearchableItemsDialog target;

    public SearchableItemsDialog_ViewBinding(SearchableItemsDialog target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recycler'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", AppCompatEditText.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchableItemsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.etSearch = null;
        target.header = null;
    }
}
