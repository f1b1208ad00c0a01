/*
 * Assigns the two erase dialog buttons from an inflated layout by id, and clears them on unbind.
 */
package social.aan.app.au.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class EraseConfirmationDialog_ViewBinding implements Unbinder {
  private EraseConfirmationDialog target;

  public EraseConfirmationDialog_ViewBinding(EraseConfirmationDialog target, View source) {
    this.target = target;

    // Fails with an exception naming the field if either id is missing or is not a Button.
    target.bConfirmEraseDialog = Utils.findRequiredViewAsType(source, R.id.bConfirmEraseDialog, "field 'bConfirmEraseDialog'", Button.class);
    target.bBackEraseDialog = Utils.findRequiredViewAsType(source, R.id.bBackEraseDialog, "field 'bBackEraseDialog'", Button.class);
  }

  @Override
  public void unbind() {
    EraseConfirmationDialog target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bConfirmEraseDialog = null;
    target.bBackEraseDialog = null;
  }
}
