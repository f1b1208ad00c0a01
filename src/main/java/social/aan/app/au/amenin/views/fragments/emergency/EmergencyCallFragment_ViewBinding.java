/*
 * Binds the two RecyclerViews of an EmergencyCallFragment from its layout and clears them on
 * unbind; the view with id recyclerView1 goes to the Iraq list field.
 */
package social.aan.app.au.amenin.views.fragments.emergency;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.amenin.views.fragments.BaseFragment_ViewBinding;

public class EmergencyCallFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EmergencyCallFragment target;

  public EmergencyCallFragment_ViewBinding(EmergencyCallFragment emergencyCallFragment, View view) {
    super(emergencyCallFragment, view);
    this.target = emergencyCallFragment;
    // Both lookups are required, so a layout lacking either id fails at once, naming the field.
    emergencyCallFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    emergencyCallFragment.recyclerViewIraq = Utils.findRequiredViewAsType(view, R.id.recyclerView1, "field 'recyclerViewIraq'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmergencyCallFragment emergencyCallFragment = this.target;
    // unbind may run once; the nulled target makes a second call throw below.
    if (emergencyCallFragment != null) {
      this.target = null;
      emergencyCallFragment.recyclerView = null;
      emergencyCallFragment.recyclerViewIraq = null;
      super.unbind();
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
