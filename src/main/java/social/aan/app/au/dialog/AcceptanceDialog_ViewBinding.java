/*
 * Assigns the dialog's header and its two text views from an inflated layout, and clears them on
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the id is absent or the view
 * has another type.
 */
package social.aan.app.au.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AcceptanceDialog_ViewBinding implements Unbinder {
  private AcceptanceDialog target;

  public AcceptanceDialog_ViewBinding(AcceptanceDialog target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.tvAcceptanceTitle = Utils.findRequiredViewAsType(source, R.id.tvAcceptanceTitle, "field 'tvAcceptanceTitle'", AppCompatTextView.class);
    target.tvAcceptanceValue = Utils.findRequiredViewAsType(source, R.id.tvAcceptanceValue, "field 'tvAcceptanceValue'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AcceptanceDialog target = this.target;
    // Calling unbind a second time throws instead of doing nothing, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tvAcceptanceTitle = null;
    target.tvAcceptanceValue = null;
  }
}
