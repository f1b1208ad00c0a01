/*
 * Connects LetsStartFragment's start button field to its view by id and clears it on unbind. A
 * second unbind throws, because the target is already null.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class LetsStartFragment_ViewBinding implements Unbinder {
  private LetsStartFragment target;

  @UiThread
  public LetsStartFragment_ViewBinding(LetsStartFragment target, View source) {
    this.target = target;

    target.letsGo = Utils.findRequiredViewAsType(source, R.id.lets_go_btn, "field 'letsGo'", TextView.class);
  }

  @Override
  public void unbind() {
    LetsStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letsGo = null;
  }
}
