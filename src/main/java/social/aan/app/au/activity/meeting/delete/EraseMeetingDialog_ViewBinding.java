/*
 * Attaches EraseMeetingDialog's five annotated fields to views in its inflated layout and clears
 * them on unbind. Each lookup throws when the id is missing from source or the view is not of the
 * field's type, and the message names the field, for example field 'tvTitle'.
 */
package social.aan.app.au.activity.meeting.delete;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class EraseMeetingDialog_ViewBinding implements Unbinder {
  private EraseMeetingDialog target;

  public EraseMeetingDialog_ViewBinding(EraseMeetingDialog target, View source) {
    this.target = target;

    target.bConfirmEraseDialog = Utils.findRequiredViewAsType(source, R.id.bConfirmEraseDialog, "field 'bConfirmEraseDialog'", Button.class);
    target.bBackEraseDialog = Utils.findRequiredViewAsType(source, R.id.bBackEraseDialog, "field 'bBackEraseDialog'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescriptionEraseDialog = Utils.findRequiredViewAsType(source, R.id.tvDescriptionEraseDialog, "field 'tvDescriptionEraseDialog'", TextView.class);
    target.ivCloseEraseDialog = Utils.findRequiredViewAsType(source, R.id.ivCloseEraseDialog, "field 'ivCloseEraseDialog'", ImageView.class);
  }

  @Override
  public void unbind() {
    EraseMeetingDialog target = this.target;
    // Unbind may run only once. After the first call target is null, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the dialog from holding these views through its fields once the
    // bindings are cleared.
    target.bConfirmEraseDialog = null;
    target.bBackEraseDialog = null;
    target.tvTitle = null;
    target.tvDescriptionEraseDialog = null;
    target.ivCloseEraseDialog = null;
  }
}
