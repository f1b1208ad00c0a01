/*
 * Connects StartTimeDialog's annotated view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id under source and casts it to the field's type. A missing
 * id or a view of another class throws, naming the field.
 */
package social.aan.app.au.activity.meeting.create;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class StartTimeDialog_ViewBinding implements Unbinder {
  private StartTimeDialog target;

  public StartTimeDialog_ViewBinding(StartTimeDialog target, View source) {
    this.target = target;

    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", AppCompatTextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", AppCompatImageView.class);
    target.number_picker_hour = Utils.findRequiredViewAsType(source, R.id.number_picker_hour, "field 'number_picker_hour'", NumberPicker.class);
    target.number_picker_minute = Utils.findRequiredViewAsType(source, R.id.number_picker_minute, "field 'number_picker_minute'", NumberPicker.class);
    target.text_view_submit_button = Utils.findRequiredViewAsType(source, R.id.text_view_submit_button, "field 'text_view_submit_button'", TextView.class);
  }

  @Override
  public void unbind() {
    StartTimeDialog target = this.target;
    // Unbind runs only once: the first call clears target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here, so a new binding has to be added in both
    // places.
    target.txt_info = null;
    target.btn_action = null;
    target.number_picker_hour = null;
    target.number_picker_minute = null;
    target.text_view_submit_button = null;
  }
}
