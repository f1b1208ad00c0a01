/*
 * Connects a PlaceAdapter.ServiceViewHolder to its row views. The constructor finds six required
 * views by id and assigns them to the holder's fields, and unbind nulls them again. No listener is
 * attached here; the card click is set in the holder's own constructor after ButterKnife.bind
 * returns.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class PlaceAdapter$ServiceViewHolder_ViewBinding implements Unbinder {
  private PlaceAdapter.ServiceViewHolder target;

  public PlaceAdapter$ServiceViewHolder_ViewBinding(PlaceAdapter.ServiceViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks that id or the view has another
    // type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tag_text_view, "field 'tagTextView'", TextView.class);
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'itemImageView'", ImageView.class);
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    PlaceAdapter.ServiceViewHolder target = this.target;
    // A repeated unbind fails fast here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.tagTextView = null;
    target.itemImageView = null;
    target.itemIcon = null;
    target.subtitleTextView = null;
    target.cardView = null;
  }
}
