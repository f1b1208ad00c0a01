/*
 * Assigns the survey erase dialog's two buttons and close icon from an inflated layout by id, and
 * clears them on unbind so the dialog no longer holds those views.
 */
package social.aan.app.au.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class EraseItemSurvey_ViewBinding implements Unbinder {
  private EraseItemSurvey target;

  public EraseItemSurvey_ViewBinding(EraseItemSurvey target, View source) {
    this.target = target;

    target.bConfirmEraseDialog = Utils.findRequiredViewAsType(source, R.id.bConfirmEraseDialog, "field 'bConfirmEraseDialog'", Button.class);
    target.bBackEraseDialog = Utils.findRequiredViewAsType(source, R.id.bBackEraseDialog, "field 'bBackEraseDialog'", Button.class);
    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    target.ivCloseEraseDialog = Utils.findRequiredViewAsType(source, R.id.ivCloseEraseDialog, "field 'ivCloseEraseDialog'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    EraseItemSurvey target = this.target;
    // Rejects a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bConfirmEraseDialog = null;
    target.bBackEraseDialog = null;
    target.ivCloseEraseDialog = null;
  }
}
