/*
 * Looks up four ImageView children of a BedViewHolder row by id and stores them in the holder's
 * fields. unbind nulls those fields and this binding's own reference, so a second unbind throws.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DynamicAdapter$BedViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.BedViewHolder target;

  public DynamicAdapter$BedViewHolder_ViewBinding(DynamicAdapter.BedViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the row has no view
    // with this id or the view is not an ImageView.
    target.iconSuite = Utils.findRequiredViewAsType(source, R.id.icon_suite, "field 'iconSuite'", ImageView.class);
    target.icon3Bed = Utils.findRequiredViewAsType(source, R.id.icon_3bed, "field 'icon3Bed'", ImageView.class);
    target.icon2Bed = Utils.findRequiredViewAsType(source, R.id.icon_2bed, "field 'icon2Bed'", ImageView.class);
    target.icon1Bed = Utils.findRequiredViewAsType(source, R.id.icon_1bed, "field 'icon1Bed'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.BedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconSuite = null;
    target.icon3Bed = null;
    target.icon2Bed = null;
    target.icon1Bed = null;
  }
}
