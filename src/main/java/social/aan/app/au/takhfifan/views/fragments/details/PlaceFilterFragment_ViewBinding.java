/*
 * Attaches seven widgets of the place filter layout to PlaceFilterFragment fields and wires the
 * close icon to onCloseIconClick; unbind undoes both and can run only once.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class PlaceFilterFragment_ViewBinding implements Unbinder {
  private PlaceFilterFragment target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View closeIconView;

  public PlaceFilterFragment_ViewBinding(final PlaceFilterFragment target, View source) {
    this.target = target;

    View view;
    // The close icon is looked up once and used for both the field and the click handler, so a
    // missing id fails once with a message naming both.
    view = Utils.findRequiredView(source, R.id.closeIcon, "field 'closeIcon' and method 'onCloseIconClick'");
    target.closeIcon = Utils.castView(view, R.id.closeIcon, "field 'closeIcon'", FrameLayout.class);
    closeIconView = view;
    // ButterKnife's debouncing listener drops clicks that follow one another too closely, so a
    // double tap does not trigger the close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseIconClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.notFoundRl = Utils.findRequiredViewAsType(source, R.id.notFoundRl, "field 'notFoundRl'", RelativeLayout.class);
    target.addFilter = Utils.findRequiredViewAsType(source, R.id.addFilter, "field 'addFilter'", TextView.class);
    target.removeFilter = Utils.findRequiredViewAsType(source, R.id.removeFilter, "field 'removeFilter'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lvExp, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PlaceFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIcon = null;
    target.progressBar = null;
    target.notFoundRl = null;
    target.addFilter = null;
    target.removeFilter = null;
    target.recyclerView = null;
    target.toolbar = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // handler.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
