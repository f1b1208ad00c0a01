/*
 * Connects FoodReservedQrCodeDialog's nine view fields to an inflated layout by id, and
 * disconnects them on unbind. Several field names differ from their ids, such as tvDinner for
 * text_view_dinner_value, so the id and the field name in each line must match their counterparts
 * in the layout and in the dialog.
 */
package social.aan.app.au.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class FoodReservedQrCodeDialog_ViewBinding implements Unbinder {
  private FoodReservedQrCodeDialog target;

  public FoodReservedQrCodeDialog_ViewBinding(FoodReservedQrCodeDialog target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    target.textViewDinnerTitle = Utils.findRequiredViewAsType(source, R.id.text_view_dinner_title, "field 'textViewDinnerTitle'", AppCompatTextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", AppCompatImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.tvDinner = Utils.findRequiredViewAsType(source, R.id.text_view_dinner_value, "field 'tvDinner'", AppCompatTextView.class);
    target.tvDinnerSelf = Utils.findRequiredViewAsType(source, R.id.text_view_dinner_self_value, "field 'tvDinnerSelf'", AppCompatTextView.class);
    target.tvDinnerPrice = Utils.findRequiredViewAsType(source, R.id.text_view_dinner_price, "field 'tvDinnerPrice'", AppCompatTextView.class);
    // bConfirm is looked up as an AppCompatTextView, not a Button, so the view in the layout must
    // be of that type or a subclass.
    target.bConfirm = Utils.findRequiredViewAsType(source, R.id.bConfirm, "field 'bConfirm'", AppCompatTextView.class);
    target.txt_confirm = Utils.findRequiredViewAsType(source, R.id.txt_confirm, "field 'txt_confirm'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FoodReservedQrCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than clear the fields twice.
    this.target = null;

    target.tvDate = null;
    target.textViewDinnerTitle = null;
    target.ivQrCode = null;
    target.ivClose = null;
    target.tvDinner = null;
    target.tvDinnerSelf = null;
    target.tvDinnerPrice = null;
    target.bConfirm = null;
    // After this, any dialog method that touches these views would throw NullPointerException.
    target.txt_confirm = null;
  }
}
