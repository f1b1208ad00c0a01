/*
 * Connects a FacilityOptionsAdapter row holder to its image, title and container views. The
 * constructor finds each required view by id in the row and stores it in the holder, and unbind
 * sets the three fields to null. A second unbind throws because target is already null.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class FacilityOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FacilityOptionsAdapter.ViewHolder target;

  public FacilityOptionsAdapter$ViewHolder_ViewBinding(FacilityOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.options_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.options_title, "field 'title'", TextView.class);
    target.linear_item = Utils.findRequiredViewAsType(source, R.id.linear_item, "field 'linear_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FacilityOptionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.linear_item = null;
  }
}
