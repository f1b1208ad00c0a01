/*
 * Binds the nine views that AllPlacesFragment declares with @BindView and sets them all back to
 * null on unbind. Each view is looked up in the root view by resource id and written straight into
 * the fragment's package-visible field. The constructor runs on the UI thread. unbind works once,
 * after which the binding holds no target and further calls throw.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class AllPlacesFragment_ViewBinding implements Unbinder {
  private AllPlacesFragment target;

  @UiThread
  public AllPlacesFragment_ViewBinding(AllPlacesFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field name in its
    // message, so the bound layout must contain all nine ids, ivSearch included.
    target.placeRv = Utils.findRequiredViewAsType(source, R.id.placeRv, "field 'placeRv'", RecyclerView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.relative_back, "field 'backBtn'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.notFoundView = Utils.findRequiredViewAsType(source, R.id.notFoundView, "field 'notFoundView'", ConstraintLayout.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filterBtn, "field 'filterBtn'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPlacesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing the fields is what lets the check above reject a
    // second unbind.
    this.target = null;

    target.placeRv = null;
    target.headerTitle = null;
    target.backBtn = null;
    target.progressBar = null;
    target.mSwipeRefreshLayout = null;
    target.notFoundView = null;
    target.filterBtn = null;
    target.toolbar = null;
    target.ivSearch = null;
  }
}
