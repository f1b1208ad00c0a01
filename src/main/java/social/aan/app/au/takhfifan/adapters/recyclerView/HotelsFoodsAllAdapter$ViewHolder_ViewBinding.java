/*
 * Connects a HotelsFoodsAllAdapter.ViewHolder to its row layout. The constructor finds ten child
 * views by id, checks each type and stores it in the matching holder field, failing when one is
 * absent or of the wrong type. No click listener is attached here. unbind nulls all ten fields and
 * the target, and calling it again throws IllegalStateException.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class HotelsFoodsAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelsFoodsAllAdapter.ViewHolder target;

  public HotelsFoodsAllAdapter$ViewHolder_ViewBinding(HotelsFoodsAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", AppCompatTextView.class);
    target.mainCv = Utils.findRequiredViewAsType(source, R.id.cv_container, "field 'mainCv'", CardView.class);
    target.starsIv = Utils.findRequiredViewAsType(source, R.id.starsIv, "field 'starsIv'", AppCompatImageView.class);
    // The view is checked as a FrameLayout to match this holder's field. The view at this id in
    // hotel_place_adapter_item must be compatible with that type.
    target.tvRatingContainer = Utils.findRequiredViewAsType(source, R.id.tvRatingContainer, "field 'tvRatingContainer'", FrameLayout.class);
    // The layout id restaurant_rate_icon feeds the field restaurantRateIcon, and both names must
    // change together.
    target.restaurantRateIcon = Utils.findRequiredViewAsType(source, R.id.restaurant_rate_icon, "field 'restaurantRateIcon'", ImageView.class);
    target.tvRatingFix = Utils.findRequiredViewAsType(source, R.id.tvRatingFix, "field 'tvRatingFix'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    HotelsFoodsAllAdapter.ViewHolder target = this.target;
    // The null target marks a binding that was already released, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvLocation = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvRating = null;
    target.mainCv = null;
    target.starsIv = null;
    target.tvRatingContainer = null;
    target.restaurantRateIcon = null;
    target.tvRatingFix = null;
  }
}
