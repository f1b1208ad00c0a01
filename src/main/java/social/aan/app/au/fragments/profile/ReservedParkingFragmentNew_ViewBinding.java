/*
 * Connects ReservedParkingFragmentNew's recyclerView and rl_parking fields to the recycler_view
 * RecyclerView and the rl_parking RelativeLayout under the given root, failing when either view is
 * missing or mistyped. unbind nulls both fields and the stored target, and calling it again throws
 * IllegalStateException.
 */
package social.aan.app.au.fragments.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ReservedParkingFragmentNew_ViewBinding implements Unbinder {
  private ReservedParkingFragmentNew target;

  public ReservedParkingFragmentNew_ViewBinding(ReservedParkingFragmentNew target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rl_parking = Utils.findRequiredViewAsType(source, R.id.rl_parking, "field 'rl_parking'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReservedParkingFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_parking = null;
  }
}
