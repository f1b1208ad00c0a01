/*
 * Fills FeedAdapter.EventViewHolder's title, nested list and see-more label from its item view by
 * id. unbind clears those three fields and throws if it runs a second time.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class FeedAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.EventViewHolder target;

  public FeedAdapter$EventViewHolder_ViewBinding(FeedAdapter.EventViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is of another class.
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tvSeeMore, "field 'tvSeeMore'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.EventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTitle = null;
    target.recyclerView = null;
    target.tvSeeMore = null;
  }
}
