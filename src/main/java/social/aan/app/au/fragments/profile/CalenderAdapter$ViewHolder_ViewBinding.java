/*
 * Fills the four view fields of a calendar-day ViewHolder from its item layout and nulls them
 * again on unbind. Utils.findRequiredViewAsType looks each view up by id in source and casts it to
 * the given class. The quoted string names the field in the error raised when a view is absent or
 * of the wrong type.
 */
package social.aan.app.au.fragments.profile;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CalenderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalenderAdapter.ViewHolder target;

  @UiThread
  public CalenderAdapter$ViewHolder_ViewBinding(CalenderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlCalendarDay = Utils.findRequiredViewAsType(source, R.id.rlCalendarDay, "field 'rlCalendarDay'", RelativeLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", AppCompatTextView.class);
    target.ivToday = Utils.findRequiredViewAsType(source, R.id.ivToday, "field 'ivToday'", AppCompatImageView.class);
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rvEvents, "field 'rvEvents'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalenderAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCalendarDay = null;
    target.tvDay = null;
    target.ivToday = null;
    target.rvEvents = null;
  }
}
