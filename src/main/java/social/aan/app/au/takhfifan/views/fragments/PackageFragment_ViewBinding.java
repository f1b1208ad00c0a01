/*
 * Connects PackageFragment's hotel and room RecyclerViews to their views by id, and clears both
 * fields on unbind. findRequiredViewAsType fails when either view is missing or has another type.
 * A second unbind throws, because the target is already null.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class PackageFragment_ViewBinding implements Unbinder {
  private PackageFragment target;

  @UiThread
  public PackageFragment_ViewBinding(PackageFragment target, View source) {
    this.target = target;

    target.hotelsRv = Utils.findRequiredViewAsType(source, R.id.hotels_list, "field 'hotelsRv'", RecyclerView.class);
    target.roomsRv = Utils.findRequiredViewAsType(source, R.id.rooms_list, "field 'roomsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotelsRv = null;
    target.roomsRv = null;
  }
}
