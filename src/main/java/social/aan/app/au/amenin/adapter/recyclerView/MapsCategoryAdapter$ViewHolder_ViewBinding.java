/*
 * Binds and releases the title view of a map category row holder: the constructor looks up the
 * text view by id in the row and stores it on the holder, and unbind clears both that field and
 * its own reference to the holder.
 */
package social.aan.app.au.amenin.adapter.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class MapsCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapsCategoryAdapter.ViewHolder target;

  public MapsCategoryAdapter$ViewHolder_ViewBinding(MapsCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MapsCategoryAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
