/*
 * Connects CityViewHolder's annotated fields to views found in the inflated row, and later clears
 * them. The constructor looks up each view by id and class, and unbind nulls the same five fields,
 * accepting only one call.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView.viewholder;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CityViewHolder_ViewBinding implements Unbinder {
    private CityViewHolder target;

    public CityViewHolder_ViewBinding(CityViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to have the given class. If it is missing or
        // of another type, ButterKnife throws, and the quoted field text names the field in that
        // error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tvSeeMore, "field 'tvSeeMore'", AppCompatTextView.class);
        target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", AppCompatTextView.class);
        target.containerLl = Utils.findRequiredViewAsType(source, R.id.containerLl, "field 'containerLl'", LinearLayoutCompat.class);
        target.tvSeeMoreContainer = Utils.findRequiredViewAsType(source, R.id.tvSeeMoreContainer, "field 'tvSeeMoreContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CityViewHolder target = this.target;
        // target doubles as the bound flag: it is nulled next, so a second unbind throws instead
        // of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvSeeMore = null;
        target.tvItemTitle = null;
        target.containerLl = null;
        target.tvSeeMoreContainer = null;
    }
}
