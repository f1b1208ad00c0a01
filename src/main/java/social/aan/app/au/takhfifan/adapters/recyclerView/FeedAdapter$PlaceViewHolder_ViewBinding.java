/*
 * Fills FeedAdapter.PlaceViewHolder's nested list, title, see-more label and see-more container.
 * Taps on the container go through a debouncing listener to the holder's onPlaceSeeMoreClick.
 * unbind clears the four fields, detaches that listener, and throws if the binding was already
 * cleared.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class FeedAdapter$PlaceViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.PlaceViewHolder target;

  private View placeSeeMoreView;

  public FeedAdapter$PlaceViewHolder_ViewBinding(final FeedAdapter.PlaceViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", AppCompatTextView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tvSeeMore, "field 'tvSeeMore'", AppCompatTextView.class);
    // The container view is kept in placeSeeMoreView so unbind can still reach it and remove its
    // listener after the holder's field is cleared.
    view = Utils.findRequiredView(source, R.id.tvSeeMoreContainer, "field 'tvSeeMoreContainer' and method 'onPlaceSeeMoreClick'");
    target.tvSeeMoreContainer = Utils.castView(view, R.id.tvSeeMoreContainer, "field 'tvSeeMoreContainer'", FrameLayout.class);
    placeSeeMoreView = view;
    // Taps that arrive before the listener re-enables itself are ignored, so a burst of taps
    // reports the see-more action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaceSeeMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedAdapter.PlaceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvItemTitle = null;
    target.tvSeeMore = null;
    target.tvSeeMoreContainer = null;

    placeSeeMoreView.setOnClickListener(null);
    placeSeeMoreView = null;
  }
}
