/*
 * Attaches 32 widgets of a tour details layout to fields of TourDetailsFragment and releases them
 * again. The constructor finds each id inside the given source view, checks the widget class and
 * writes the field, so the fragment can use these fields only after it has run. unbind sets the
 * same 32 fields to null and cannot be called a second time. No listeners are attached, so
 * clearing the fields is all unbind has to do.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

import social.aan.app.au.takhfifan.views.custom.GuidelineView;
import social.aan.app.au.takhfifan.views.custom.WrapContentViewPager;

public class TourDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; once it is null, the binding is spent.
   */
  private TourDetailsFragment target;

  public TourDetailsFragment_ViewBinding(TourDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or holds a view of another class, and it
    // names the field in the message, so a layout change that drops or retypes one of these ids
    // fails here at bind time.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_image_icon, "field 'backBtn'", ImageView.class);
    target.scrollDownBtn = Utils.findRequiredViewAsType(source, R.id.scroll_down_btn, "field 'scrollDownBtn'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The view with this id must be a RoundedImageView from the rounded image library, or the
    // class check fails.
    target.locationImage = Utils.findRequiredViewAsType(source, R.id.location_image, "field 'locationImage'", RoundedImageView.class);
    // Looked up without a class check, so a view of any type with this id is accepted and stored
    // as a plain View.
    target.gradientView = Utils.findRequiredView(source, R.id.gradient_image_view, "field 'gradientView'");
    target.guidelineView = Utils.findRequiredViewAsType(source, R.id.guidelineView, "field 'guidelineView'", GuidelineView.class);
    target.similarToursRecycler = Utils.findRequiredViewAsType(source, R.id.similar_tours_recycler, "field 'similarToursRecycler'", RecyclerView.class);
    target.optionsRecycler = Utils.findRequiredViewAsType(source, R.id.options_recycler, "field 'optionsRecycler'", RecyclerView.class);
    target.imageGalleryRecycler = Utils.findRequiredViewAsType(source, R.id.image_gallery_recycler, "field 'imageGalleryRecycler'", RecyclerView.class);
    target.infoLayoutContainer = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayoutContainer'", LinearLayout.class);
    // The text fields are checked as AppCompatTextView; a view with one of these ids that is not
    // of that class fails the check.
    target.tourTitle = Utils.findRequiredViewAsType(source, R.id.tour_title, "field 'tourTitle'", AppCompatTextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", AppCompatTextView.class);
    target.tourPrice = Utils.findRequiredViewAsType(source, R.id.tour_price, "field 'tourPrice'", AppCompatTextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", AppCompatTextView.class);
    target.tourLength = Utils.findRequiredViewAsType(source, R.id.tour_length, "field 'tourLength'", AppCompatTextView.class);
    target.tourDateLiteral = Utils.findRequiredViewAsType(source, R.id.tour_date_literal, "field 'tourDateLiteral'", AppCompatTextView.class);
    target.agencyDetail = Utils.findRequiredViewAsType(source, R.id.agency_details, "field 'agencyDetail'", AppCompatTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.places_description, "field 'description'", AppCompatTextView.class);
    target.agencyContactInfo = Utils.findRequiredViewAsType(source, R.id.agency_contact_info, "field 'agencyContactInfo'", AppCompatTextView.class);
    target.agencyContactNumbers = Utils.findRequiredViewAsType(source, R.id.agency_contact_numbers, "field 'agencyContactNumbers'", AppCompatTextView.class);
    // WrapContentViewPager, like GuidelineView above, is one of this app's own view classes, and
    // the layout must declare that exact class for the cast check to pass.
    target.packagesViewPager = Utils.findRequiredViewAsType(source, R.id.packages_view_pager, "field 'packagesViewPager'", WrapContentViewPager.class);
    target.packagesIndicator = Utils.findRequiredViewAsType(source, R.id.packages_pager_indicator, "field 'packagesIndicator'", LinearLayout.class);
    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.options_container, "field 'optionsContainer'", LinearLayout.class);
    target.similarToursContainer = Utils.findRequiredViewAsType(source, R.id.similar_tours_container, "field 'similarToursContainer'", LinearLayout.class);
    target.detailImage = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'detailImage'", ImageView.class);
    target.shareImageIcon = Utils.findRequiredViewAsType(source, R.id.share_image_icon, "field 'shareImageIcon'", ImageView.class);
    target.galleryTitleBar = Utils.findRequiredViewAsType(source, R.id.galleryTitleBar, "field 'galleryTitleBar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tour_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tour_toolbar_title, "field 'tour_toolbar_title'", AppCompatTextView.class);
    // Field and id names differ in places, such as loadingView reading pre_loading_relative and
    // description reading places_description; renaming a layout id means editing the id here, not
    // the field.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.pre_loading_relative, "field 'loadingView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TourDetailsFragment target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the widgets be released when the fragment's view goes away even
    // while the fragment object is kept, and leaves them unusable until the next binding.
    target.appBarLayout = null;
    target.backBtn = null;
    target.scrollDownBtn = null;
    target.imageView = null;
    target.locationImage = null;
    target.gradientView = null;
    target.guidelineView = null;
    target.similarToursRecycler = null;
    target.optionsRecycler = null;
    target.imageGalleryRecycler = null;
    target.infoLayoutContainer = null;
    target.tourTitle = null;
    target.subTitle = null;
    target.tourPrice = null;
    target.duration = null;
    target.tourLength = null;
    target.tourDateLiteral = null;
    target.agencyDetail = null;
    target.title = null;
    target.description = null;
    target.agencyContactInfo = null;
    target.agencyContactNumbers = null;
    target.packagesViewPager = null;
    target.packagesIndicator = null;
    target.optionsContainer = null;
    target.similarToursContainer = null;
    target.detailImage = null;
    target.shareImageIcon = null;
    target.galleryTitleBar = null;
    target.toolbar = null;
    target.tour_toolbar_title = null;
    target.loadingView = null;
  }
}
