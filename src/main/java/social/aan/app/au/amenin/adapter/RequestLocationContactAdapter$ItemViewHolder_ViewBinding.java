/*
 * Connects an ItemViewHolder of the location request list to its row views. The constructor looks
 * up each view by id in the inflated row, casts it and assigns it to the holder. unbind clears
 * those references and can run only once.
 */
package social.aan.app.au.amenin.adapter;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class RequestLocationContactAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RequestLocationContactAdapter.ItemViewHolder target;

  public RequestLocationContactAdapter$ItemViewHolder_ViewBinding(
      RequestLocationContactAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing from the row or the view has another type,
    // so layout and field types must stay in step.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", AppCompatTextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", AppCompatTextView.class);
    target.btnRequested = Utils.findRequiredViewAsType(source, R.id.btn_requested, "field 'btnRequested'", AppCompatButton.class);
    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    RequestLocationContactAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtNum = null;
    target.btnRequested = null;
    target.imgCancel = null;
    target.imgProfile = null;
  }
}
