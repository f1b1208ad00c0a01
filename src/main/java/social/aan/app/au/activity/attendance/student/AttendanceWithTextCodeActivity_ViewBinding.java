/*
 * Connects the four annotated fields of AttendanceWithTextCodeActivity to their views and clears
 * them again. The one-argument constructor searches the window's decor view. unbind nulls every
 * field and may be called only once.
 */
package social.aan.app.au.activity.attendance.student;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AttendanceWithTextCodeActivity_ViewBinding implements Unbinder {
  private AttendanceWithTextCodeActivity target;

  public AttendanceWithTextCodeActivity_ViewBinding(AttendanceWithTextCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another class fails here rather than
   * leaving a null field.
   */
  public AttendanceWithTextCodeActivity_ViewBinding(AttendanceWithTextCodeActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", AppCompatTextView.class);
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvCodeTitle, "field 'tvCodeTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AttendanceWithTextCodeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etCode = null;
    target.tvSubmit = null;
    target.tvCodeTitle = null;
  }
}
