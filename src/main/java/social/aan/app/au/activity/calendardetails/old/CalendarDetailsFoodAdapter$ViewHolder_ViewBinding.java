/*
 * Binds and releases the header view of a food-reservation row holder: the constructor fills
 * relative_layout_header from the row view, and unbind sets it back to null.
 */
package social.aan.app.au.activity.calendardetails.old;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CalendarDetailsFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarDetailsFoodAdapter.ViewHolder target;

  public CalendarDetailsFoodAdapter$ViewHolder_ViewBinding(CalendarDetailsFoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This throws if the row has no view with this id, or if that view is not a RelativeLayout.
    target.relative_layout_header = Utils.findRequiredViewAsType(source, R.id.relative_layout_header, "field 'relative_layout_header'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CalendarDetailsFoodAdapter.ViewHolder target = this.target;
    // unbind works only once, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative_layout_header = null;
  }
}
