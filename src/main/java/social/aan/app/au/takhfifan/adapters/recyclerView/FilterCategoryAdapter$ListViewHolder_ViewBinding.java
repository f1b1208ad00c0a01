/*
 * Finds the lvExp RecyclerView in a ListViewHolder's row and assigns it to the holder. unbind
 * nulls that field and the stored holder, so calling unbind a second time throws
 * IllegalStateException.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class FilterCategoryAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private FilterCategoryAdapter.ListViewHolder target;

  public FilterCategoryAdapter$ListViewHolder_ViewBinding(FilterCategoryAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no lvExp view or if that view is not a RecyclerView.
    target.lvExp = Utils.findRequiredViewAsType(source, R.id.lvExp, "field 'lvExp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilterCategoryAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvExp = null;
  }
}
