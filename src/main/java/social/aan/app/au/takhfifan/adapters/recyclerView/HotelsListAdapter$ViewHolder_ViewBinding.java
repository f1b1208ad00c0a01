/*
 * Connects the views of one hotel row to the fields of a HotelsListAdapter.ViewHolder when
 * constructed, and clears those fields again on unbind. The holder's fields are written directly
 * from here, so they cannot be private.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class HotelsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelsListAdapter.ViewHolder target;

  public HotelsListAdapter$ViewHolder_ViewBinding(HotelsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.hotelImage = Utils.findRequiredViewAsType(source, R.id.hotel_image, "field 'hotelImage'", RoundedImageView.class);
    target.hotelName = Utils.findRequiredViewAsType(source, R.id.hotel_name, "field 'hotelName'", AppCompatTextView.class);
    target.hotelLocation = Utils.findRequiredViewAsType(source, R.id.hotel_location, "field 'hotelLocation'", AppCompatTextView.class);
    target.divider = Utils.findRequiredView(source, R.id.item_hotel_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    HotelsListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotelImage = null;
    target.hotelName = null;
    target.hotelLocation = null;
    target.divider = null;
  }
}
