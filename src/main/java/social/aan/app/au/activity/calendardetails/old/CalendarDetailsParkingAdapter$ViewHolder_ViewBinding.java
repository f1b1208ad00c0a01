/*
 * Binds and releases the views of a parking-reservation row holder. The constructor looks up six
 * views by id in the row view and stores them in the holder's fields. unbind sets the same six
 * fields back to null so the holder no longer points at the row's views.
 */
package social.aan.app.au.activity.calendardetails.old;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CalendarDetailsParkingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarDetailsParkingAdapter.ViewHolder target;

  public CalendarDetailsParkingAdapter$ViewHolder_ViewBinding(
      CalendarDetailsParkingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has the wrong type, so the
    // item layout must contain all six views.
    target.university_name = Utils.findRequiredViewAsType(source, R.id.txt_university_name, "field 'university_name'", AppCompatTextView.class);
    target.txt_parking_name = Utils.findRequiredViewAsType(source, R.id.txt_parking_name, "field 'txt_parking_name'", AppCompatTextView.class);
    target.txt_parking_reservation_date = Utils.findRequiredViewAsType(source, R.id.txt_parking_reservation_date, "field 'txt_parking_reservation_date'", AppCompatTextView.class);
    target.txt_parking_duration = Utils.findRequiredViewAsType(source, R.id.txt_parking_duration, "field 'txt_parking_duration'", AppCompatTextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", AppCompatImageView.class);
    target.txt_parkin_reservarion = Utils.findRequiredViewAsType(source, R.id.txt_parkin_reservarion, "field 'txt_parkin_reservarion'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CalendarDetailsParkingAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.university_name = null;
    target.txt_parking_name = null;
    target.txt_parking_reservation_date = null;
    target.txt_parking_duration = null;
    target.ivQrCode = null;
    target.txt_parkin_reservarion = null;
  }
}
