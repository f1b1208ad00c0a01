/*
 * Connects QrCodeActivity's toolbar field to the lToolbar view on construction and sets it back to
 * null on unbind.
 */
package social.aan.app.au.activity.home.QRCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Looks the view up in the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
