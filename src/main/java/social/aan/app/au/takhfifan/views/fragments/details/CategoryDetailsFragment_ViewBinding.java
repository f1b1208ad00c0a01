/*
 * Connects the view fields of a CategoryDetailsFragment to the views in its inflated layout by
 * resource id. The constructor looks up each of the seven views and casts it to its field type,
 * and unbind sets all seven fields back to null. This binding attaches no listeners, since the
 * fragment sets its own in setListeners. A second unbind is refused.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CategoryDetailsFragment_ViewBinding implements Unbinder {
  private CategoryDetailsFragment target;

  public CategoryDetailsFragment_ViewBinding(CategoryDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.relativeBack = Utils.findRequiredViewAsType(source, R.id.relative_back, "field 'relativeBack'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.notFoundView = Utils.findRequiredViewAsType(source, R.id.notFoundView, "field 'notFoundView'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CategoryDetailsFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of silently nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields until the views are bound again.
    target.recyclerView = null;
    target.headerTitle = null;
    target.relativeBack = null;
    target.progressBar = null;
    target.notFoundView = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
  }
}
