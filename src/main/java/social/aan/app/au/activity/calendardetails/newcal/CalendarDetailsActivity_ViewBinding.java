/*
 * Fills each view field of CalendarDetailsActivity by looking up its id in a source view, by
 * default the window's decor view, and casting it to the field's type. unbind clears those fields
 * and can run only once.
 */
package social.aan.app.au.activity.calendardetails.newcal;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CalendarDetailsActivity_ViewBinding implements Unbinder {
  private CalendarDetailsActivity target;

  public CalendarDetailsActivity_ViewBinding(CalendarDetailsActivity target) {
    // The decor view covers the whole window, so every id bound below must be somewhere in the
    // content view set by onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarDetailsActivity_ViewBinding(CalendarDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.lToolbar, "field 'toolbar'", RelativeLayout.class);
    target.rvCalendarDetails = Utils.findRequiredViewAsType(source, R.id.rvCalendarDetails, "field 'rvCalendarDetails'", RecyclerView.class);
    target.rlToday = Utils.findRequiredViewAsType(source, R.id.rlToday, "field 'rlToday'", RelativeLayout.class);
    target.tvWeekDay = Utils.findRequiredViewAsType(source, R.id.tvWeekDay, "field 'tvWeekDay'", AppCompatTextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", AppCompatTextView.class);
    target.rvCalendarDetailsTimes = Utils.findRequiredViewAsType(source, R.id.rvCalendarDetailsTimes, "field 'rvCalendarDetailsTimes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalendarDetailsActivity target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCalendarDetails = null;
    target.rlToday = null;
    target.tvWeekDay = null;
    target.tvDay = null;
    target.rvCalendarDetailsTimes = null;
  }
}
