/*
 * Connects a ChooseReligionDialog to its inflated views. The constructor finds the list, save
 * button and header by id in source and assigns them to the dialog's fields, failing on a missing
 * id or wrong type. unbind sets them back to null.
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

public class ChooseReligionDialog_ViewBinding implements Unbinder {
  private ChooseReligionDialog target;

  @UiThread
  public ChooseReligionDialog_ViewBinding(ChooseReligionDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycler'", RecyclerView.class);
    target.bSaveReligion = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'bSaveReligion'", AppCompatButton.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseReligionDialog target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.bSaveReligion = null;
    target.header = null;
  }
}
