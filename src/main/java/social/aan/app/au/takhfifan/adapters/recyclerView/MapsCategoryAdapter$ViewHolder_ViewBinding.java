/*
 * Binds the tvTitle view of a map category row into a MapsCategoryAdapter.ViewHolder and throws if
 * the id is missing or is not an AppCompatTextView. On unbind it nulls the field, and a second
 * unbind throws because target is cleared first.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class MapsCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapsCategoryAdapter.ViewHolder target;

  public MapsCategoryAdapter$ViewHolder_ViewBinding(MapsCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MapsCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
