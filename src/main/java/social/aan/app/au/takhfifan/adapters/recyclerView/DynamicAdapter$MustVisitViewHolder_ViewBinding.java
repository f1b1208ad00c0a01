/*
 * Binds the nested RecyclerView of a MustVisitViewHolder by id and nulls it on unbind.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DynamicAdapter$MustVisitViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.MustVisitViewHolder target;

  public DynamicAdapter$MustVisitViewHolder_ViewBinding(DynamicAdapter.MustVisitViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row has no RecyclerView with this id.
    target.mustVisitRv = Utils.findRequiredViewAsType(source, R.id.mustVisitRv, "field 'mustVisitRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.MustVisitViewHolder target = this.target;
    // Nulling target first makes any later unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mustVisitRv = null;
  }
}
