/*
 * Binds the hotel details fragment's views from an inflated layout into its fields and clears them
 * again on unbind. No click listeners are set here, so the constructor only assigns fields and
 * unbind only nulls them. The binding holds the target until unbind and refuses a second unbind.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class HotelDetailsFragment_ViewBinding implements Unbinder {
  private HotelDetailsFragment target;

  /**
   * Each lookup is required: if the layout lacks one of these ids, or the view there is not of the
   * named class, Butter Knife throws an IllegalStateException naming the field from the quoted
   * description.
   */
  public HotelDetailsFragment_ViewBinding(HotelDetailsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source,
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source,
        R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source,
        R.id.back_image_icon, "field 'backBtn'", ImageView.class);
    target.scrollDownBtn = Utils.findRequiredViewAsType(source,
        R.id.scroll_down_btn, "field 'scrollDownBtn'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source,
        R.id.imageView, "field 'imageView'", ImageView.class);
    target.likeImageIcon = Utils.findRequiredViewAsType(source,
        R.id.like_image_icon, "field 'likeImageIcon'", ImageView.class);
    target.bookmarkImageIcon = Utils.findRequiredViewAsType(source,
        R.id.bookmark_image_icon, "field 'bookmarkImageIcon'", ImageView.class);
    target.shareImageIcon = Utils.findRequiredViewAsType(source,
        R.id.share_image_icon, "field 'shareImageIcon'", ImageView.class);
    target.placeToolbarTitle = Utils.findRequiredViewAsType(source,
        R.id.place_toolbar_title, "field 'placeToolbarTitle'", TextView.class);
    target.itemIcon = Utils.findRequiredViewAsType(source,
        R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.placeRateIcon = Utils.findRequiredViewAsType(source,
        R.id.place_rate, "field 'placeRateIcon'", ImageView.class);
    target.restaurantRateIcon = Utils.findRequiredViewAsType(source,
        R.id.restaurant_rate_icon, "field 'restaurantRateIcon'", ImageView.class);
    target.textRate = Utils.findRequiredViewAsType(source,
        R.id.text_rate, "field 'textRate'", TextView.class);
    target.restaurantRateTotal = Utils.findRequiredViewAsType(source,
        R.id.restaurant_rate_total, "field 'restaurantRateTotal'", TextView.class);
    target.placeTitle = Utils.findRequiredViewAsType(source,
        R.id.place_title, "field 'placeTitle'", TextView.class);
    target.placeSubtitle = Utils.findRequiredViewAsType(source,
        R.id.place_subtitle, "field 'placeSubtitle'", TextView.class);
    // The view at linear_rate_restaurant must be a LinearLayout, or a subclass of it, for this
    // cast to pass.
    target.restaurantRateContainer = Utils.findRequiredViewAsType(source,
        R.id.linear_rate_restaurant, "field 'restaurantRateContainer'", LinearLayout.class);
    // The view at pre_loading_relative must likewise stay a RelativeLayout.
    target.loadingView = Utils.findRequiredViewAsType(source,
        R.id.pre_loading_relative, "field 'loadingView'", RelativeLayout.class);
    // The gradient view is bound as a plain View with no type check, so any widget class at that
    // id is accepted.
    target.gradientView = Utils.findRequiredView(source,
        R.id.gradient_image_view, "field 'gradientView'");
    target.placeRv = Utils.findRequiredViewAsType(source,
        R.id.placeRv, "field 'placeRv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source,
        R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.notFoundView = Utils.findRequiredViewAsType(source,
        R.id.notFoundView, "field 'notFoundView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HotelDetailsFragment target = this.target;
    // Clearing this.target first makes a repeated unbind fail fast with the exception instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, so those views can
    // be collected; the fields must be bound again before use.
    target.toolbar = null;
    target.appBarLayout = null;
    target.backBtn = null;
    target.scrollDownBtn = null;
    target.imageView = null;
    target.likeImageIcon = null;
    target.bookmarkImageIcon = null;
    target.shareImageIcon = null;
    target.placeToolbarTitle = null;
    target.itemIcon = null;
    target.placeRateIcon = null;
    target.restaurantRateIcon = null;
    target.textRate = null;
    target.restaurantRateTotal = null;
    target.placeTitle = null;
    target.placeSubtitle = null;
    target.restaurantRateContainer = null;
    target.loadingView = null;
    target.gradientView = null;
    target.placeRv = null;
    target.progressBar = null;
    target.notFoundView = null;
  }
}
