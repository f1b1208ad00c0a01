/*
 * Binds the views of the city details screen into fields of a CityDetailsFragment and later clears
 * them. The constructor looks up each id inside the given source view and assigns the result to
 * the matching field, casting it to that field's type. unbind nulls the same fields again. It must
 * follow construction and may run only once per instance.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CityDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value here marks the bindings as already
   * cleared.
   */
  private CityDetailsFragment target;

  public CityDetailsFragment_ViewBinding(CityDetailsFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view has
    // another type, and it names the field from the description string in its message. Binding
    // therefore fails at once instead of leaving a null field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_image_icon, "field 'backBtn'", ImageView.class);
    target.scrollDownBtn = Utils.findRequiredViewAsType(source, R.id.scroll_down_btn, "field 'scrollDownBtn'", ImageView.class);
    target.likeImageIcon = Utils.findRequiredViewAsType(source, R.id.like_image_icon, "field 'likeImageIcon'", ImageView.class);
    target.bookmarkImageIcon = Utils.findRequiredViewAsType(source, R.id.bookmark_image_icon, "field 'bookmarkImageIcon'", ImageView.class);
    target.shareImageIcon = Utils.findRequiredViewAsType(source, R.id.share_image_icon, "field 'shareImageIcon'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Uses findRequiredView without a cast, so gradientView receives the view as a plain View.
    target.gradientView = Utils.findRequiredView(source, R.id.gradient_image_view, "field 'gradientView'");
    target.preLoadingRelative = Utils.findRequiredViewAsType(source, R.id.pre_loading_relative, "field 'preLoadingRelative'", RelativeLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rvMain, "field 'rvMain'", RecyclerView.class);
    target.placeTitle = Utils.findRequiredViewAsType(source, R.id.place_title, "field 'placeTitle'", AppCompatTextView.class);
    target.placeSubtitle = Utils.findRequiredViewAsType(source, R.id.place_subtitle, "field 'placeSubtitle'", AppCompatTextView.class);
    target.placeToolbarTitle = Utils.findRequiredViewAsType(source, R.id.place_toolbar_title, "field 'placeToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CityDetailsFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and then cleared first, so the fields below are nulled
    // through the local while this binding already counts as unbound.
    this.target = null;

    // Nulling every field stops the fragment from keeping its old view hierarchy alive after
    // unbind.
    target.appBarLayout = null;
    target.collapsingToolbar = null;
    target.backBtn = null;
    target.scrollDownBtn = null;
    target.likeImageIcon = null;
    target.bookmarkImageIcon = null;
    target.shareImageIcon = null;
    target.imageView = null;
    target.gradientView = null;
    target.preLoadingRelative = null;
    target.rvMain = null;
    target.placeTitle = null;
    target.placeSubtitle = null;
    target.placeToolbarTitle = null;
    target.toolbar = null;
  }
}
