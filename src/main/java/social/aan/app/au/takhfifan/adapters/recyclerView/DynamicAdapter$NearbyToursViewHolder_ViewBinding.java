/*
 * Binds a NearbyToursViewHolder's list, see-more and title views from the shared home_adapter_list
 * row, and clears them on unbind.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DynamicAdapter$NearbyToursViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.NearbyToursViewHolder target;

  public DynamicAdapter$NearbyToursViewHolder_ViewBinding(DynamicAdapter.NearbyToursViewHolder target,
      View source) {
    this.target = target;

    // The holder constructor uses recyclerView and tvSeeMore as soon as ButterKnife.bind returns,
    // so these lookups must succeed. A missing or mistyped view throws IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tvSeeMore, "field 'tvSeeMore'", AppCompatTextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.NearbyToursViewHolder target = this.target;
    // The first unbind nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSeeMore = null;
    target.tvItemTitle = null;
  }
}
