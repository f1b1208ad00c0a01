/*
 * Assigns the favorites fragment's six view fields by id from the inflated layout and releases
 * them on unbind. findRequiredViewAsType fails as soon as an id is absent or its view has an
 * unexpected class. unbind clears the fields and the stored target, and a repeated call throws
 * IllegalStateException.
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

public class ProfileFavoriteFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ProfileFavoriteFragment target;

  public ProfileFavoriteFragment_ViewBinding(ProfileFavoriteFragment target, View source) {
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
    ProfileFavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.recyclerView = null;
    target.emptyStateCityContainer = null;
    target.emptyStatePlaceContainer = null;
    target.notFoundView = null;
    target.progressBar = null;
    target.swipeLayout = null;
  }
}
