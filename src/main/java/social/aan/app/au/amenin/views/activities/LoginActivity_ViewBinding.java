/*
 * Filled in by ButterKnife when LoginActivity calls ButterKnife.bind(this). It finds the loading
 * layout in the activity's decor view and writes it into the field; the lookup throws if the id is
 * missing. unbind clears the field, and calling it a second time throws IllegalStateException.
 */
package social.aan.app.au.amenin.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.relativeSendLoadingButton = Utils.findRequiredViewAsType(source, R.id.relative_share_loading_button, "field 'relativeSendLoadingButton'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeSendLoadingButton = null;
  }
}
