/*
 * Connects a SearchAllAdapter.PlaceViewHolder to its item layout by filling placeRv, tvItemTitle
 * and tvSeeMore from their ids. Clicks on tvSeeMore are routed to the holder's onSeeMoreClicked
 * through a debouncing listener, which suppresses rapid repeat clicks. The see-more view is also
 * kept in its own field so that unbind can detach that listener after the holder's fields are
 * nulled.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SearchAllAdapter$PlaceViewHolder_ViewBinding implements Unbinder {
  private SearchAllAdapter.PlaceViewHolder target;

  private View tvSeeMoreView;

  public SearchAllAdapter$PlaceViewHolder_ViewBinding(final SearchAllAdapter.PlaceViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.placeRv = Utils.findRequiredViewAsType(source, R.id.placeRv, "field 'placeRv'", RecyclerView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", AppCompatTextView.class);
    // The view is fetched untyped once so the same reference serves both the typed field and the
    // click listener; the message text names both uses for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tvSeeMore, "field 'tvSeeMore' and method 'onSeeMoreClicked'");
    target.tvSeeMore = Utils.castView(view, R.id.tvSeeMore, "field 'tvSeeMore'", AppCompatTextView.class);
    tvSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAllAdapter.PlaceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeRv = null;
    target.tvItemTitle = null;
    target.tvSeeMore = null;

    // Removing the listener drops the anonymous class's hold on the holder it captured as target.
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
  }
}
