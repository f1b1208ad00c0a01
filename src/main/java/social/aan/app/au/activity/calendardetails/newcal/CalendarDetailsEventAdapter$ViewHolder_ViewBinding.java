/*
 * Binds the event ViewHolder's icon (ivType) and label (tvType) by id from the item view. Each
 * lookup fails at construction if the view is missing or has another type, and unbind nulls both
 * fields.
 */
package social.aan.app.au.activity.calendardetails.newcal;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CalendarDetailsEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarDetailsEventAdapter.ViewHolder target;

  public CalendarDetailsEventAdapter$ViewHolder_ViewBinding(
      CalendarDetailsEventAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", AppCompatImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CalendarDetailsEventAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvType = null;
  }
}
