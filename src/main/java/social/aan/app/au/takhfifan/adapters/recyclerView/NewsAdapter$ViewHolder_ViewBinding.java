/*
 * Binds the card, the image and three text views of a news row into a NewsAdapter.ViewHolder, and
 * makes taps on the card call its onNewsClick through a DebouncingOnClickListener. The card view
 * is kept in cardViewClickTarget so that unbind can detach that listener after nulling the
 * holder's fields. A second unbind throws because target is cleared first.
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

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolder target;

  private View cardViewClickTarget;

  public NewsAdapter$ViewHolder_ViewBinding(final NewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The card view is looked up once and serves both the field and the click listener; castView
    // then throws if it is not a CardView.
    view = Utils.findRequiredView(source, R.id.card_view, "field 'cardView' and method 'onNewsClick'");
    target.cardView = Utils.castView(view, R.id.card_view, "field 'cardView'", CardView.class);
    cardViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewsClick(clicked);
      }
    });
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'itemImageView'", ImageView.class);
    target.itemDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.item_description_text_view, "field 'itemDescriptionTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.viewTextView = Utils.findRequiredViewAsType(source, R.id.view_text_view, "field 'viewTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.itemImageView = null;
    target.itemDescriptionTextView = null;
    target.timeTextView = null;
    target.viewTextView = null;

    // The anonymous listener captures target, so detaching it drops that reference and stops taps
    // from reaching the cleared holder.
    cardViewClickTarget.setOnClickListener(null);
    cardViewClickTarget = null;
  }
}
