/*
 * Binds the nested sections RecyclerView of a SectionViewHolder by id and nulls it on unbind.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DynamicAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.SectionViewHolder target;

  public DynamicAdapter$SectionViewHolder_ViewBinding(DynamicAdapter.SectionViewHolder target, View source) {
    this.target = target;

    // This must succeed before the holder constructor sets a layout manager on sectionsRv. A
    // missing or mistyped view throws IllegalStateException naming the field.
    target.sectionsRv = Utils.findRequiredViewAsType(source, R.id.sectionsRv, "field 'sectionsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.SectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionsRv = null;
  }
}
