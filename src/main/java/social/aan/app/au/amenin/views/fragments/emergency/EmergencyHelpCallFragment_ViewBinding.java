/*
 * Binds the single RecyclerView of an EmergencyHelpCallFragment from its layout and releases it on
 * unbind.
 */
package social.aan.app.au.amenin.views.fragments.emergency;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.amenin.views.fragments.BaseFragment_ViewBinding;

public class EmergencyHelpCallFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EmergencyHelpCallFragment target;

  public EmergencyHelpCallFragment_ViewBinding(EmergencyHelpCallFragment emergencyHelpCallFragment, View view) {
    super(emergencyHelpCallFragment, view);
    this.target = emergencyHelpCallFragment;
    // A required lookup, so a layout without this id fails here with the field name in the
    // message.
    emergencyHelpCallFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmergencyHelpCallFragment emergencyHelpCallFragment = this.target;
    // Works once; the target is nulled first, and any later call throws below.
    if (emergencyHelpCallFragment != null) {
      this.target = null;
      emergencyHelpCallFragment.recyclerView = null;
      super.unbind();
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
