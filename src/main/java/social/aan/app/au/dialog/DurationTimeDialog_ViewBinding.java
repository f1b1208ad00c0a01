/*
 * Connects a DurationTimeDialog to its inflated views. The constructor finds the info text, close
 * image, number picker and submit text by id in source and assigns them to the dialog's fields. It
 * fails if any id is missing or has the wrong type. unbind sets all four back to null and may
 * succeed only once.
 */
package social.aan.app.au.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DurationTimeDialog_ViewBinding implements Unbinder {
  private DurationTimeDialog target;

  @UiThread
  public DurationTimeDialog_ViewBinding(DurationTimeDialog target, View source) {
    this.target = target;

    // Each lookup carries a field description that is used in the failure message when the view
    // cannot be found or cast.
    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", AppCompatTextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", AppCompatImageView.class);
    target.number_picker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'number_picker'", NumberPicker.class);
    target.text_view_submit_button = Utils.findRequiredViewAsType(source, R.id.text_view_submit_button, "field 'text_view_submit_button'", TextView.class);
  }

  @Override
  public void unbind() {
    DurationTimeDialog target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_info = null;
    target.btn_action = null;
    target.number_picker = null;
    target.text_view_submit_button = null;
  }
}
