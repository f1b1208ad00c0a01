/*
 * Binds the dialog's list, save button and header from the inflated layout, and nulls them on
 * unbind. findRequiredViewAsType throws when a view is missing or has another type, so the layout
 * must contain all three ids.
 */
package social.aan.app.au.dialog;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ChooseOtherNationalityDialog_ViewBinding implements Unbinder {
  private ChooseOtherNationalityDialog target;

  public ChooseOtherNationalityDialog_ViewBinding(ChooseOtherNationalityDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.rvSelectOtherNationalitiesDialog, "field 'recycler'", RecyclerView.class);
    target.bSaveOtherNationality = Utils.findRequiredViewAsType(source, R.id.bSaveOtherNationalitiesDialog, "field 'bSaveOtherNationality'", AppCompatButton.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseOtherNationalityDialog target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.bSaveOtherNationality = null;
    target.header = null;
  }
}
