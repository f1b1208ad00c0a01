/*
 * Connects a SearchAllAdapter.TourViewHolder to the recyclerView, tvItemTitle and tvSeeMore views
 * of its item layout, and releases them in unbind; the holder attaches the see-more click itself.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SearchAllAdapter$TourViewHolder_ViewBinding implements Unbinder {
  private SearchAllAdapter.TourViewHolder target;

  public SearchAllAdapter$TourViewHolder_ViewBinding(SearchAllAdapter.TourViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent from the inflated layout or its view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", AppCompatTextView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tvSeeMore, "field 'tvSeeMore'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchAllAdapter.TourViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvItemTitle = null;
    target.tvSeeMore = null;
  }
}
