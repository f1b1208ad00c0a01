/*
 * Binds the nested RecyclerView, see-more text and title of the shared list layout into a
 * PlaceViewHolder, and nulls them on unbind.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DynamicAdapter$PlaceViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.PlaceViewHolder target;

  public DynamicAdapter$PlaceViewHolder_ViewBinding(DynamicAdapter.PlaceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the row lacks the id or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // PlaceViewHolder never changes this view's visibility, so it stays as the layout inflates it.
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tvSeeMore, "field 'tvSeeMore'", AppCompatTextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.PlaceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSeeMore = null;
    target.tvItemTitle = null;
  }
}
