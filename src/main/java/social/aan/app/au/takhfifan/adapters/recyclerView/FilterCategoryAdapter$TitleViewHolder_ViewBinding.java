/*
 * Finds the tvFilterTitle text view in a TitleViewHolder's row and assigns it to the holder.
 * unbind nulls the field and the stored holder, so a repeated unbind throws IllegalStateException.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class FilterCategoryAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private FilterCategoryAdapter.TitleViewHolder target;

  public FilterCategoryAdapter$TitleViewHolder_ViewBinding(FilterCategoryAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks tvFilterTitle or if that view is not an AppCompatTextView.
    target.tvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tvFilterTitle, "field 'tvFilterTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FilterCategoryAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterTitle = null;
  }
}
