/*
 * Binds the retry bar, retry message and logo views by id into SplashActivity's fields. It looks
 * them up in a given view or, with the one-argument constructor, in the window's decor view. A
 * missing or wrongly typed view makes the lookup throw, naming the quoted field. unbind nulls
 * those fields and the stored activity, so a second unbind throws IllegalStateException.
 */
package social.aan.app.au.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", RelativeLayout.class);
    target.retryMessage = Utils.findRequiredViewAsType(source, R.id.retry_msg, "field 'retryMessage'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryLayout = null;
    target.retryMessage = null;
    target.logo = null;
  }
}
