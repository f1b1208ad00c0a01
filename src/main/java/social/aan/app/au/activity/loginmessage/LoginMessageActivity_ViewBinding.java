/*
 * Binds the Next button and the toolbar layout of LoginMessageActivity to its fields, and clears
 * them again on unbind.
 */
package social.aan.app.au.activity.loginmessage;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class LoginMessageActivity_ViewBinding implements Unbinder {
  private LoginMessageActivity target;

  /**
   * Uses the window's decor view as root, so it finds the views only after setContentView has run.
   */
  public LoginMessageActivity_ViewBinding(LoginMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginMessageActivity_ViewBinding(LoginMessageActivity target, View source) {
    this.target = target;

    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginMessageActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.toolbar = null;
  }
}
