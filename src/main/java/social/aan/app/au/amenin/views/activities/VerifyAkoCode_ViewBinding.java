/*
 * Connects a VerifyAkoCode instance to its layout. The constructors look up etCode and the loading
 * container by id in the given view, or by default in the window's decor view, and assign them to
 * the activity's fields; unbind sets them back to null.
 */
package social.aan.app.au.amenin.views.activities;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class VerifyAkoCode_ViewBinding implements Unbinder {
  private VerifyAkoCode target;

  public VerifyAkoCode_ViewBinding(VerifyAkoCode target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyAkoCode_ViewBinding(VerifyAkoCode target, View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
    target.relativeSendLoadingButton = Utils.findRequiredViewAsType(source, R.id.relative_share_loading_button, "field 'relativeSendLoadingButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VerifyAkoCode target = this.target;
    // The target is cleared first, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.relativeSendLoadingButton = null;
  }
}
