/*
 * Binds NewsFragment's RecyclerView, ProgressBar, not-found ConstraintLayout and
 * SwipeRefreshLayout by id. Every lookup is required and typed, so a missing id or a view of the
 * wrong class throws at bind time.
 */
package social.aan.app.au.takhfifan.views.fragments.main;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * source must be the inflated layout root that holds these ids.
   */
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.notFoundView = Utils.findRequiredViewAsType(source, R.id.notFoundView, "field 'notFoundView'", ConstraintLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the reference is nulled before the fields, any later unbind hits the check above and
    // throws.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.notFoundView = null;
    target.swipeLayout = null;
  }
}
