/*
 * Connects a SearchAllAdapter.CityViewHolder to the views in its item layout. The constructor
 * looks up three views by id and writes them into the holder's fields, and unbind clears those
 * fields again. The click on tvSeeMore is not wired here, because the holder's own constructor
 * sets that listener.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SearchAllAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private SearchAllAdapter.CityViewHolder target;

  public SearchAllAdapter$CityViewHolder_ViewBinding(SearchAllAdapter.CityViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the layout lacks the id or holds a view of
    // another type, so home_adapter_list must contain all three.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tvSeeMore, "field 'tvSeeMore'", AppCompatTextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchAllAdapter.CityViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSeeMore = null;
    target.tvItemTitle = null;
  }
}
