/*
 * Attaches eight widgets of a notification layout to fields of a NotificationFragment and later
 * detaches them. The constructor finds each id inside the given source view, checks its widget
 * class and stores it in the matching field. unbind nulls those same fields and the fragment
 * reference, so it can run only once per binding.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the named class,
    // and the quoted field name appears in that error.
    target.relativeBackIcon = Utils.findRequiredViewAsType(source, R.id.relative_back, "field 'relativeBackIcon'", RelativeLayout.class);
    target.notificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'notificationRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'emptyIcon'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noConnectionText = Utils.findRequiredViewAsType(source, R.id.no_connection_text, "field 'noConnectionText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind finds target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeBackIcon = null;
    target.notificationRecyclerView = null;
    target.progressBar = null;
    target.emptyIcon = null;
    target.emptyText = null;
    target.mSwipeRefreshLayout = null;
    target.noConnectionText = null;
    target.toolbar = null;
  }
}
