/*
 * Connects a ChoosePhysicalStateDialog to its inflated views. The constructor finds the list, save
 * button and header by id in source and assigns them to the dialog's fields, failing on a missing
 * id or wrong type. unbind nulls them and may succeed only once.
 */
package social.aan.app.au.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ChoosePhysicalStateDialog_ViewBinding implements Unbinder {
  private ChoosePhysicalStateDialog target;

  @UiThread
  public ChoosePhysicalStateDialog_ViewBinding(ChoosePhysicalStateDialog target, View source) {
    this.target = target;

    // The list and save button are found under the other-nationalities ids because that is the
    // layout the dialog inflates.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rvSelectOtherNationalitiesDialog, "field 'recycler'", RecyclerView.class);
    target.bSavePhysicalState = Utils.findRequiredViewAsType(source, R.id.bSaveOtherNationalitiesDialog, "field 'bSavePhysicalState'", AppCompatButton.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChoosePhysicalStateDialog target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.bSavePhysicalState = null;
    target.header = null;
  }
}
