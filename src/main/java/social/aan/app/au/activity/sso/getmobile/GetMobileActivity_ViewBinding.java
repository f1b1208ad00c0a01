/*
 * Binds GetMobileActivity's view fields by id and clears them again. The one-argument constructor
 * searches the activity's whole window, and the two-argument one searches a given root view.
 * unbind nulls every bound field and may run only once per instance.
 */
package social.aan.app.au.activity.sso.getmobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.tools.AUAutoCompleteTextView;

public class GetMobileActivity_ViewBinding implements Unbinder {
  private GetMobileActivity target;

  @UiThread
  public GetMobileActivity_ViewBinding(GetMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMobileActivity_ViewBinding(GetMobileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another type, and the
    // message names the field.
    target.etCellphone = Utils.findRequiredViewAsType(source, R.id.etCellphone, "field 'etCellphone'", AUAutoCompleteTextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.textToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'textToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'back'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMobileActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCellphone = null;
    target.tvSubmit = null;
    target.rlLoading = null;
    target.textToolbar = null;
    target.toolbar = null;
    target.back = null;
  }
}
