/*
 * Binds the R.id.lToolbar RelativeLayout into WebServiceActivity's toolbar field, from a given
 * view or from the window's decor view. unbind clears the field and the stored activity, so
 * unbinding twice throws IllegalStateException.
 */
package social.aan.app.au.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class WebServiceActivity_ViewBinding implements Unbinder {
  private WebServiceActivity target;

  public WebServiceActivity_ViewBinding(WebServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebServiceActivity_ViewBinding(WebServiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
