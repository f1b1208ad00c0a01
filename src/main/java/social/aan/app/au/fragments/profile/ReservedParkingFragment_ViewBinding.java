package social.aan.app.au.fragments.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

/**
 * Binds ReservedParkingFragment's recyclerView from the view and clears it on unbind.
 */
public class ReservedParkingFragment_ViewBinding implements Unbinder {
  private ReservedParkingFragment target;

  public ReservedParkingFragment_ViewBinding(ReservedParkingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReservedParkingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
