/*
 * Binds the dialog's recycler, header and search field from a given root view, and clears them on
 * unbind. Only the root-view constructor exists, which matches the dialog's ButterKnife.bind(this,
 * parentView) call. The public close field is not bound here; the dialog sets it itself.
 */
package social.aan.app.au.activity.sso.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ChooseUniversityUnitDialog_ViewBinding implements Unbinder {
  private ChooseUniversityUnitDialog target;

  @UiThread
  public ChooseUniversityUnitDialog_ViewBinding(ChooseUniversityUnitDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view has another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycler'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseUniversityUnitDialog target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.header = null;
    target.editTextSearch = null;
  }
}
