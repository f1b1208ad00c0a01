/*
 * Connects the EnterTimeDialog's annotated view fields to views in an inflated layout, and
 * disconnects them again. The constructor assigns each field by id, and unbind clears them so the
 * dialog stops holding the views.
 */
package social.aan.app.au.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class EnterTimeDialog_ViewBinding implements Unbinder {
  private EnterTimeDialog target;

  public EnterTimeDialog_ViewBinding(EnterTimeDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view has another type.
    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", AppCompatTextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", AppCompatImageView.class);
    target.number_picker_hour = Utils.findRequiredViewAsType(source, R.id.number_picker_hour, "field 'number_picker_hour'", NumberPicker.class);
    target.number_picker_minute = Utils.findRequiredViewAsType(source, R.id.number_picker_minute, "field 'number_picker_minute'", NumberPicker.class);
    target.text_view_submit_button = Utils.findRequiredViewAsType(source, R.id.text_view_submit_button, "field 'text_view_submit_button'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterTimeDialog target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_info = null;
    target.btn_action = null;
    target.number_picker_hour = null;
    target.number_picker_minute = null;
    target.text_view_submit_button = null;
  }
}
