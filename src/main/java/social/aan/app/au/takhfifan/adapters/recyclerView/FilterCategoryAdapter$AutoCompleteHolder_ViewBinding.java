/*
 * Finds the four views of a FilterCategoryAdapter.AutoCompleteHolder in its inflated row and
 * stores them in the holder's fields. unbind nulls those fields and its own holder reference, so a
 * second unbind throws IllegalStateException.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class FilterCategoryAdapter$AutoCompleteHolder_ViewBinding implements Unbinder {
  private FilterCategoryAdapter.AutoCompleteHolder target;

  public FilterCategoryAdapter$AutoCompleteHolder_ViewBinding(
      FilterCategoryAdapter.AutoCompleteHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id, or if the view is not of the
    // requested class. The row must therefore contain all four views before the holder can be
    // built.
    target.autocompleteEditTextView = Utils.findRequiredViewAsType(source, R.id.autocompleteEditTextView, "field 'autocompleteEditTextView'", AutoCompleteTextView.class);
    target.linear_selected_country = Utils.findRequiredViewAsType(source, R.id.linear_selected_country, "field 'linear_selected_country'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    FilterCategoryAdapter.AutoCompleteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes the binding single use: the null
    // check above rejects any later call.
    this.target = null;

    target.autocompleteEditTextView = null;
    target.linear_selected_country = null;
    target.tvTitle = null;
    target.cb = null;
  }
}
