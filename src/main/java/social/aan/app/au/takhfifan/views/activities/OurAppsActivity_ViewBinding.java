/*
 * Wires an OurAppsActivity's view fields and its back-button click when constructed, and undoes
 * both in unbind. The one-argument constructor looks up views under the window's decor view, so
 * the activity's content view must already be set. Each lookup is required and typed, so a missing
 * or wrong-typed view id fails during binding.
 */
package social.aan.app.au.takhfifan.views.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class OurAppsActivity_ViewBinding implements Unbinder {
  private OurAppsActivity target;

  /**
   * Kept so that unbind can remove the listener installed on it.
   */
  private View backBtnClickTarget;

  public OurAppsActivity_ViewBinding(OurAppsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OurAppsActivity_ViewBinding(final OurAppsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvApps = Utils.findRequiredViewAsType(source, R.id.rvApps, "field 'rvApps'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBackClicked'");
    backBtnClickTarget = view;
    // The debouncing listener guards against rapid repeated taps running onBackClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OurAppsActivity target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.rvApps = null;
    target.refreshLayout = null;

    // Removing the listener drops its reference to the activity held through the back button.
    backBtnClickTarget.setOnClickListener(null);
    backBtnClickTarget = null;
  }
}
