/*
 * Binds CalendarDetailsTimesAdapter.ViewHolder's time label. The constructor finds tvTime by id
 * and fails if it is missing or not an AppCompatTextView. unbind nulls the field again.
 */
package social.aan.app.au.activity.calendardetails.newcal;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CalendarDetailsTimesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarDetailsTimesAdapter.ViewHolder target;

  public CalendarDetailsTimesAdapter$ViewHolder_ViewBinding(
      CalendarDetailsTimesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CalendarDetailsTimesAdapter.ViewHolder target = this.target;
    // The target is dropped first, so calling unbind twice throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
  }
}
