/*
 * Binds the eight DayLayout fields from source by id, casting each to its declared type and
 * failing if a view is absent. unbind releases them; one binding object serves one target and
 * cannot be unbound twice.
 */
package social.aan.app.au.tools;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DayLayout_ViewBinding implements Unbinder {
  private DayLayout target;

  public DayLayout_ViewBinding(DayLayout target, View source) {
    this.target = target;

    target.mHolderContent = Utils.findRequiredViewAsType(source, R.id.holder_day, "field 'mHolderContent'", RelativeLayout.class);
    target.mHolderHeader = Utils.findRequiredViewAsType(source, R.id.holder_header_day, "field 'mHolderHeader'", RelativeLayout.class);
    target.txt_edt_morning_value = Utils.findRequiredViewAsType(source, R.id.txt_edt_morning_value, "field 'txt_edt_morning_value'", AppCompatEditText.class);
    target.txt_edt_afternoon_value = Utils.findRequiredViewAsType(source, R.id.txt_edt_afternoon_value, "field 'txt_edt_afternoon_value'", AppCompatEditText.class);
    target.txt_edt_night_value = Utils.findRequiredViewAsType(source, R.id.txt_edt_night_value, "field 'txt_edt_night_value'", AppCompatEditText.class);
    target.txt_morning_self_value = Utils.findRequiredViewAsType(source, R.id.txt_morning_self_value, "field 'txt_morning_self_value'", AppCompatEditText.class);
    // The afternoon self field is looked up by holder_edt_afternoon_self, so that id must name an
    // AppCompatEditText in the layout.
    target.txt_afternoon_self_value = Utils.findRequiredViewAsType(source, R.id.holder_edt_afternoon_self, "field 'txt_afternoon_self_value'", AppCompatEditText.class);
    target.txt_night_self_value = Utils.findRequiredViewAsType(source, R.id.txt_night_self_value, "field 'txt_night_self_value'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    DayLayout target = this.target;
    // The local copy lets the fields be cleared after target is nulled, and a second unbind finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views, so it does not keep them
    // alive.
    target.mHolderContent = null;
    target.mHolderHeader = null;
    target.txt_edt_morning_value = null;
    target.txt_edt_afternoon_value = null;
    target.txt_edt_night_value = null;
    target.txt_morning_self_value = null;
    target.txt_afternoon_self_value = null;
    target.txt_night_self_value = null;
  }
}
