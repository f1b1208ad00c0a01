/*
 * ButterKnife binder for ParkingReservationResultActivity: the constructors look up each bound
 * view by id and assign it to the activity's field, and unbind sets those fields back to null. An
 * instance binds exactly once and can be unbound once.
 */
package social.aan.app.au.activity.parkingreservation.result;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ParkingReservationResultActivity_ViewBinding implements Unbinder {
  private ParkingReservationResultActivity target;

  /**
   * Searches the window's decor view, so it must run after setContentView has inflated the layout.
   */
  public ParkingReservationResultActivity_ViewBinding(ParkingReservationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkingReservationResultActivity_ViewBinding(ParkingReservationResultActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.txt_back_home = Utils.findRequiredViewAsType(source, R.id.txt_back_home, "field 'txt_back_home'", AppCompatTextView.class);
    target.txt_university_name = Utils.findRequiredViewAsType(source, R.id.txt_university_name, "field 'txt_university_name'", AppCompatTextView.class);
    target.txt_parking_name = Utils.findRequiredViewAsType(source, R.id.txt_parking_name, "field 'txt_parking_name'", AppCompatTextView.class);
    target.txt_pelak = Utils.findRequiredViewAsType(source, R.id.txt_pelak, "field 'txt_pelak'", AppCompatTextView.class);
    target.txt_parking_reservation_date = Utils.findRequiredViewAsType(source, R.id.txt_parking_reservation_date, "field 'txt_parking_reservation_date'", AppCompatTextView.class);
    target.txt_parking_duration = Utils.findRequiredViewAsType(source, R.id.txt_parking_duration, "field 'txt_parking_duration'", AppCompatTextView.class);
    target.img_qrCode = Utils.findRequiredViewAsType(source, R.id.img_qrCode, "field 'img_qrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ParkingReservationResultActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are released.
    this.target = null;

    target.toolbar = null;
    target.txt_back_home = null;
    target.txt_university_name = null;
    target.txt_parking_name = null;
    target.txt_pelak = null;
    target.txt_parking_reservation_date = null;
    target.txt_parking_duration = null;
    target.img_qrCode = null;
  }
}
