/*
 * Binds the trip tools fragment's view fields to views found by id under the given root, and
 * clears them again on unbind. The constructor fills all six fields at once; unbind may run only
 * once, after which the fragment holds no view references.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class TripToolsFragment_ViewBinding implements Unbinder {
    private TripToolsFragment target;

    /**
     * findRequiredViewAsType throws IllegalStateException when an id is missing or its view has
     * another type, so a layout lacking any of these ids fails here at bind time.
     */
    public TripToolsFragment_ViewBinding(TripToolsFragment target, View source) {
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
        TripToolsFragment target = this.target;
        // Dropping the target first makes a second unbind throw instead of silently repeating.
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
