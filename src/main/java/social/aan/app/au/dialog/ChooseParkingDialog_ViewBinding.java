/*
 * Connects a ChooseParkingDialog to its inflated views. The constructor finds the list, header and
 * search box by id in source and assigns them to the dialog's package-visible fields, failing if
 * an id is missing or has the wrong type. unbind clears those fields.
 */
package social.aan.app.au.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ChooseParkingDialog_ViewBinding implements Unbinder {
  private ChooseParkingDialog target;

  @UiThread
  public ChooseParkingDialog_ViewBinding(ChooseParkingDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycler'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ChooseParkingDialog target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.header = null;
    target.editTextSearch = null;
  }
}
