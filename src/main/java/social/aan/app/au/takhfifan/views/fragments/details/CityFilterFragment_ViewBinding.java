/*
 * Binds CityFilterFragment's views and its close-icon click handler, then undoes both in unbind.
 * The constructor finds each required view by id and stores it in the fragment's fields. The close
 * icon's view is also kept here so that its listener can be detached later. unbind may be called
 * only once, and it clears the fields before removing that listener.
 */
package social.aan.app.au.takhfifan.views.fragments.details;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CityFilterFragment_ViewBinding implements Unbinder {
  private CityFilterFragment target;

  /**
   * Keeps the close icon's view so that unbind can remove the listener installed by the
   * constructor.
   */
  private View closeIconView;

  public CityFilterFragment_ViewBinding(final CityFilterFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched uncast first, so that one reference can receive the click listener and
    // also be cast into the FrameLayout field.
    view = Utils.findRequiredView(source, R.id.closeIcon, "field 'closeIcon' and method 'onCloseIconClick'");
    target.closeIcon = Utils.castView(view, R.id.closeIcon, "field 'closeIcon'", FrameLayout.class);
    closeIconView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and forwards the remaining
    // ones to onCloseIconClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseIconClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.notFoundRl = Utils.findRequiredViewAsType(source, R.id.notFoundRl, "field 'notFoundRl'", RelativeLayout.class);
    target.autocompleteEditTextView = Utils.findRequiredViewAsType(source, R.id.autocompleteEditTextView, "field 'autocompleteEditTextView'", AutoCompleteTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.addFilter = Utils.findRequiredViewAsType(source, R.id.addFilter, "field 'addFilter'", TextView.class);
    target.removeFilter = Utils.findRequiredViewAsType(source, R.id.removeFilter, "field 'removeFilter'", TextView.class);
    target.linear_selected_country = Utils.findRequiredViewAsType(source, R.id.linear_selected_country, "field 'linear_selected_country'", LinearLayout.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CityFilterFragment target = this.target;
    // A second unbind throws, as in the other bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIcon = null;
    target.progressBar = null;
    target.notFoundRl = null;
    target.autocompleteEditTextView = null;
    target.tvTitle = null;
    target.addFilter = null;
    target.removeFilter = null;
    target.linear_selected_country = null;
    target.cb = null;
    target.toolbar = null;

    // Detaching the listener stops the view from holding the fragment through the listener's
    // captured target.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
