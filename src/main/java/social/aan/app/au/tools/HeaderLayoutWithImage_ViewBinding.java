/*
 * Binds a HeaderLayoutWithImage's info text and image button from source by id and type, failing
 * if either is absent; unbind clears both fields.
 */
package social.aan.app.au.tools;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class HeaderLayoutWithImage_ViewBinding implements Unbinder {
  private HeaderLayoutWithImage target;

  public HeaderLayoutWithImage_ViewBinding(HeaderLayoutWithImage target, View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'info'", AppCompatTextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'action'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HeaderLayoutWithImage target = this.target;
    // A second unbind throws because the first one nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.action = null;
  }
}
