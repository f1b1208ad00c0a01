/*
 * Finds the five views of the attendance result screen by ID and assigns them to the activity's
 * fields. unbind later nulls those fields and refuses a second call. The one-argument constructor
 * searches from the window's decor view, so the content view must already be set when it runs.
 */
package social.aan.app.au.activity.attendance.student.result;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class AttendanceResultActivity_ViewBinding implements Unbinder {
  private AttendanceResultActivity target;

  public AttendanceResultActivity_ViewBinding(AttendanceResultActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceResultActivity_ViewBinding(AttendanceResultActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the ID is absent or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", AppCompatImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", AppCompatTextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tvBackHome, "field 'tvBackHome'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AttendanceResultActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.rv = null;
    target.tvBackHome = null;
  }
}
