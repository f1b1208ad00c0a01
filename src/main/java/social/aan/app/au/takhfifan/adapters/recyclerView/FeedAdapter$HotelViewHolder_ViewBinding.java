/*
 * Fills FeedAdapter.HotelViewHolder's nested list, title, see-more label and its container from
 * the item view. unbind nulls the same four fields and refuses a second call.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class FeedAdapter$HotelViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.HotelViewHolder target;

  public FeedAdapter$HotelViewHolder_ViewBinding(FeedAdapter.HotelViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", AppCompatTextView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tvSeeMore, "field 'tvSeeMore'", AppCompatTextView.class);
    // Only the field is set for the container. Its click listener is attached in the holder's
    // constructor, so unbind has no listener to remove.
    target.tvSeeMoreContainer = Utils.findRequiredViewAsType(source, R.id.tvSeeMoreContainer, "field 'tvSeeMoreContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.HotelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvItemTitle = null;
    target.tvSeeMore = null;
    target.tvSeeMoreContainer = null;
  }
}
