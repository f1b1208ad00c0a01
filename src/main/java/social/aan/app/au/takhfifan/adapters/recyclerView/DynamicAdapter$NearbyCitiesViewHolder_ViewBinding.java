/*
 * Binds three views of the shared home_adapter_list row into a NearbyCitiesViewHolder: the nested
 * RecyclerView, the see-more text and the title. unbind clears all three.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DynamicAdapter$NearbyCitiesViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.NearbyCitiesViewHolder target;

  public DynamicAdapter$NearbyCitiesViewHolder_ViewBinding(DynamicAdapter.NearbyCitiesViewHolder target,
      View source) {
    this.target = target;

    // These ids belong to that shared layout, so the same three lookups appear in every holder
    // that inflates it. Each lookup throws IllegalStateException if its view is absent or of the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tvSeeMore, "field 'tvSeeMore'", AppCompatTextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.NearbyCitiesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSeeMore = null;
    target.tvItemTitle = null;
  }
}
