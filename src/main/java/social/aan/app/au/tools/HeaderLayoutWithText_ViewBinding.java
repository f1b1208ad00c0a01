/*
 * Binds a HeaderLayoutWithText's info and action text views from source by id and type, failing if
 * either is absent; unbind clears both.
 */
package social.aan.app.au.tools;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class HeaderLayoutWithText_ViewBinding implements Unbinder {
  private HeaderLayoutWithText target;

  public HeaderLayoutWithText_ViewBinding(HeaderLayoutWithText target, View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'info'", AppCompatTextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'action'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    HeaderLayoutWithText target = this.target;
    // A second unbind throws because the first one nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.action = null;
  }
}
