/*
 * Connects a ReserverdParkingAdapter.ViewHolder to the views of its row and later detaches them.
 * The constructor looks up each view by id in source and stores it in the holder field of the same
 * name, so the holder's fields are set once construction returns. unbind nulls the same fields and
 * works only once.
 */
package social.aan.app.au.fragments.profile;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ReserverdParkingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReserverdParkingAdapter.ViewHolder target;

  public ReserverdParkingAdapter$ViewHolder_ViewBinding(ReserverdParkingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when source lacks the id or the view has
    // another type, so the row layout must contain all six ids with these types.
    target.university_name = Utils.findRequiredViewAsType(source, R.id.txt_university_name, "field 'university_name'", AppCompatTextView.class);
    target.txt_parking_name = Utils.findRequiredViewAsType(source, R.id.txt_parking_name, "field 'txt_parking_name'", AppCompatTextView.class);
    target.txt_parking_reservation_date = Utils.findRequiredViewAsType(source, R.id.txt_parking_reservation_date, "field 'txt_parking_reservation_date'", AppCompatTextView.class);
    target.txt_parking_duration = Utils.findRequiredViewAsType(source, R.id.txt_parking_duration, "field 'txt_parking_duration'", AppCompatTextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", AppCompatImageView.class);
    target.rl_vahed_daneshgah = Utils.findRequiredViewAsType(source, R.id.rl_vahed_daneshgah, "field 'rl_vahed_daneshgah'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReserverdParkingAdapter.ViewHolder target = this.target;
    // A second call finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.university_name = null;
    target.txt_parking_name = null;
    target.txt_parking_reservation_date = null;
    target.txt_parking_duration = null;
    target.ivQrCode = null;
    target.rl_vahed_daneshgah = null;
  }
}
