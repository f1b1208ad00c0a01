/*
 * Binds CalendarEventAdapter.ViewHolder's rlEvent layout by id, failing at construction if absent
 * or of another type. unbind releases it once.
 */
package social.aan.app.au.activity.calendardetails.newcal;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CalendarEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarEventAdapter.ViewHolder target;

  public CalendarEventAdapter$ViewHolder_ViewBinding(CalendarEventAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlEvent = Utils.findRequiredViewAsType(source, R.id.rlEvent, "field 'rlEvent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CalendarEventAdapter.ViewHolder target = this.target;
    // Nulling target first means a second unbind finds nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEvent = null;
  }
}
