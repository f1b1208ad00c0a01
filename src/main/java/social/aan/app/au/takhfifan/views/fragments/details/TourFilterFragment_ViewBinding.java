/*
 * Connects TourFilterFragment's annotated fields to views found in the inflated layout and routes
 * taps on the close and add-filter views to the fragment's two handlers. The constructor uses
 * required lookups, which throw when an id is missing or the view has another type. unbind
 * reverses all of it exactly once, nulling the fields and detaching both click listeners.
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

import com.appyvet.materialrangebar.RangeBar;

public class TourFilterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private TourFilterFragment target;

  /**
   * Kept only so unbind can detach the close icon's click listener.
   */
  private View closeIconClickTarget;

  /**
   * Kept only so unbind can detach the add-filter click listener.
   */
  private View addFilterClickTarget;

  public TourFilterFragment_ViewBinding(final TourFilterFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used twice, cast into the field and given the click listener,
    // so both always refer to the same view.
    view = Utils.findRequiredView(source, R.id.closeIcon, "field 'closeIcon' and method 'onCloseIconClick'");
    target.closeIcon = Utils.castView(view, R.id.closeIcon, "field 'closeIcon'", FrameLayout.class);
    closeIconClickTarget = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap calls onCloseIconClick once.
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
    target.minTourPrice = Utils.findRequiredViewAsType(source, R.id.minTourPrice, "field 'minTourPrice'", TextView.class);
    target.maxTourPrice = Utils.findRequiredViewAsType(source, R.id.maxTourPrice, "field 'maxTourPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addFilter, "field 'addFilter' and method 'onAddFilterClick'");
    target.addFilter = Utils.castView(view, R.id.addFilter, "field 'addFilter'", TextView.class);
    addFilterClickTarget = view;
    // Same debouncing as the close icon, so a double tap sends the filter to mListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFilterClick();
      }
    });
    target.removeFilter = Utils.findRequiredViewAsType(source, R.id.removeFilter, "field 'removeFilter'", TextView.class);
    target.linear_selected_country = Utils.findRequiredViewAsType(source, R.id.linear_selected_country, "field 'linear_selected_country'", LinearLayout.class);
    target.tourRangebar = Utils.findRequiredViewAsType(source, R.id.tourRangebar, "field 'tourRangebar'", RangeBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    TourFilterFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any handler in the fragment that still runs finds these view fields null.
    target.closeIcon = null;
    target.progressBar = null;
    target.notFoundRl = null;
    target.autocompleteEditTextView = null;
    target.tvTitle = null;
    target.minTourPrice = null;
    target.maxTourPrice = null;
    target.addFilter = null;
    target.removeFilter = null;
    target.linear_selected_country = null;
    target.tourRangebar = null;
    target.toolbar = null;
    target.cb = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that point at the fragment.
    closeIconClickTarget.setOnClickListener(null);
    closeIconClickTarget = null;
    addFilterClickTarget.setOnClickListener(null);
    addFilterClickTarget = null;
  }
}
