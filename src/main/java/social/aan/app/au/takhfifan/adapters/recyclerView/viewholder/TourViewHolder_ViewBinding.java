/*
 * Fills TourViewHolder's five annotated view fields from the inflated row and nulls them again on
 * unbind. The binder keeps the holder only until unbind, which may be called once; a second call
 * throws IllegalStateException.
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

public class TourViewHolder_ViewBinding implements Unbinder {
    private TourViewHolder target;

    public TourViewHolder_ViewBinding(TourViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row or the view is not of the requested
        // class, so the row layout must define all five ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", AppCompatTextView.class);
        target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tvSeeMore, "field 'tvSeeMore'", AppCompatTextView.class);
        target.containerLl = Utils.findRequiredViewAsType(source, R.id.containerLl, "field 'containerLl'", LinearLayoutCompat.class);
        target.tvSeeMoreContainer = Utils.findRequiredViewAsType(source, R.id.tvSeeMoreContainer, "field 'tvSeeMoreContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TourViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored reference first marks this binder as spent before the fields are
        // reset.
        this.target = null;

        target.recyclerView = null;
        target.tvItemTitle = null;
        target.tvSeeMore = null;
        target.containerLl = null;
        target.tvSeeMoreContainer = null;
    }
}
