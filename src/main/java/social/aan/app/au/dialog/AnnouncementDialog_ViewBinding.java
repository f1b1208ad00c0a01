/*
 * Fills the dialog's row container and header fields from the inflated layout, and nulls them on
 * unbind. A missing or mistyped view makes the constructor throw, and a second unbind also throws.
 */
package social.aan.app.au.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AnnouncementDialog_ViewBinding implements Unbinder {
  private AnnouncementDialog target;

  public AnnouncementDialog_ViewBinding(AnnouncementDialog target, View source) {
    this.target = target;

    target.linearText = Utils.findRequiredViewAsType(source, R.id.linearText, "field 'linearText'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AnnouncementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearText = null;
    target.header = null;
  }
}
