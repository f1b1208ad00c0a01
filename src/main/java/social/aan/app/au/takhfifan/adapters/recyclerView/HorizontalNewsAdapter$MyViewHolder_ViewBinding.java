/*
 * Wires a HorizontalNewsAdapter.MyViewHolder to its item layout. The constructor looks up each
 * required child view by id, checks its type and stores it in the holder's field, then routes card
 * clicks to the holder's onTopNewsClick. unbind reverses this by clearing the fields and the click
 * listener, and it can succeed only once per binding.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class HorizontalNewsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HorizontalNewsAdapter.MyViewHolder target;

  /**
   * Kept so that unbind can detach the listener from the same card view it was attached to.
   */
  private View cardViewClickTarget;

  public HorizontalNewsAdapter$MyViewHolder_ViewBinding(final HorizontalNewsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'itemImageView'", ImageView.class);
    target.itemDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.item_description_text_view, "field 'itemDescriptionTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.viewTextView = Utils.findRequiredViewAsType(source, R.id.view_text_view, "field 'viewTextView'", TextView.class);
    // The card is looked up once and serves both as the cardView field and as the click source.
    // The description names both members, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.card_view, "field 'cardView' and method 'onTopNewsClick'");
    target.cardView = Utils.castView(view, R.id.card_view, "field 'cardView'", CardView.class);
    cardViewClickTarget = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, and each accepted click is
    // handed to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopNewsClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HorizontalNewsAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImageView = null;
    target.itemDescriptionTextView = null;
    target.timeTextView = null;
    target.viewTextView = null;
    target.cardView = null;

    cardViewClickTarget.setOnClickListener(null);
    cardViewClickTarget = null;
  }
}
