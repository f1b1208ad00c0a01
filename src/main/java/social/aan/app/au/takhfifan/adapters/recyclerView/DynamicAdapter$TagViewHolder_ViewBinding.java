/*
 * Binds the tag RecyclerView of a TagViewHolder by id and clears it on unbind.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DynamicAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.TagViewHolder target;

  public DynamicAdapter$TagViewHolder_ViewBinding(DynamicAdapter.TagViewHolder target, View source) {
    this.target = target;

    // The capitalised name PlaceTagsRv matches both the id and the holder's field declaration. A
    // failed lookup throws IllegalStateException.
    target.PlaceTagsRv = Utils.findRequiredViewAsType(source, R.id.PlaceTagsRv, "field 'PlaceTagsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.TagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PlaceTagsRv = null;
  }
}
