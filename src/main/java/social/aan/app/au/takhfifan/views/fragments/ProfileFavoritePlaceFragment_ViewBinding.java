/*
 * Butter Knife binding that copies views from the inflated layout into the @BindView fields of
 * ProfileFavoritePlaceFragment and later clears them. The constructor looks up each required id
 * with its expected type. unbind nulls those fields and can succeed only once per binding.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ProfileFavoritePlaceFragment_ViewBinding implements Unbinder {
  private ProfileFavoritePlaceFragment target;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view is not of
   * the given class, so the layout must contain all six views.
   */
  public ProfileFavoritePlaceFragment_ViewBinding(ProfileFavoritePlaceFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyStateCityContainer = Utils.findRequiredViewAsType(source, R.id.empty_fav_city_container, "field 'emptyStateCityContainer'", ConstraintLayout.class);
    target.emptyStatePlaceContainer = Utils.findRequiredViewAsType(source, R.id.empty_fav_place_container, "field 'emptyStatePlaceContainer'", ConstraintLayout.class);
    target.notFoundView = Utils.findRequiredViewAsType(source, R.id.notFoundView, "field 'notFoundView'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFavoritePlaceFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call fails here instead
    // of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyStateCityContainer = null;
    target.emptyStatePlaceContainer = null;
    target.notFoundView = null;
    target.progressBar = null;
    target.swipeLayout = null;
  }
}
