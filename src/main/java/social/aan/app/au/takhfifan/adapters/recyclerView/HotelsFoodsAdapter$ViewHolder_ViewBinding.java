/*
 * Connects a HotelsFoodsAdapter.ViewHolder to its row layout. The constructor finds nine child
 * views by id, checks each one's type and assigns it to the matching holder field, failing if any
 * view is missing or of another type. No click listener is attached here, because the holder sets
 * its own on mainCv. unbind nulls every field and the target, and a second call throws.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class HotelsFoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelsFoodsAdapter.ViewHolder target;

  public HotelsFoodsAdapter$ViewHolder_ViewBinding(HotelsFoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", AppCompatTextView.class);
    // The field is named mainCv but its layout id is cv_container. This lookup must stay in step
    // with the holder's @BindView annotation.
    target.mainCv = Utils.findRequiredViewAsType(source, R.id.cv_container, "field 'mainCv'", CardView.class);
    target.starsIv = Utils.findRequiredViewAsType(source, R.id.starsIv, "field 'starsIv'", AppCompatImageView.class);
    // The view is checked as a RelativeLayout, so the view at this id in hotel_adapter_item must
    // be compatible with that type or binding fails.
    target.tvRatingContainer = Utils.findRequiredViewAsType(source, R.id.tvRatingContainer, "field 'tvRatingContainer'", RelativeLayout.class);
    target.foodIconIv = Utils.findRequiredViewAsType(source, R.id.foodIconIv, "field 'foodIconIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HotelsFoodsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, so a cleared binding is noticed rather than silently ignored.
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
    target.foodIconIv = null;
  }
}
