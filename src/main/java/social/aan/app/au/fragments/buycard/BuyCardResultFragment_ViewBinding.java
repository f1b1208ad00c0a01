/*
 * Connects BuyCardResultFragment's annotated fields to views in an inflated layout and later
 * releases them. The constructor looks up each of the eleven ids in source and casts it to the
 * field's type, and unbind sets every one of those fields back to null; unbind may be called only
 * once.
 */
package social.aan.app.au.fragments.buycard;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class BuyCardResultFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private BuyCardResultFragment target;

  /**
   * findRequiredViewAsType throws an IllegalStateException if an id is absent from source or is
   * not of the requested class, so a layout missing any of these views fails here rather than
   * later.
   */
  public BuyCardResultFragment_ViewBinding(BuyCardResultFragment target, View source) {
    this.target = target;

    target.holder_header_title = Utils.findRequiredViewAsType(source, R.id.holder_header_title, "field 'holder_header_title'", RelativeLayout.class);
    target.txt_username_value = Utils.findRequiredViewAsType(source, R.id.txt_username_value, "field 'txt_username_value'", AppCompatTextView.class);
    target.txt_password_value = Utils.findRequiredViewAsType(source, R.id.txt_password_value, "field 'txt_password_value'", AppCompatTextView.class);
    target.imgUsernameCopy = Utils.findRequiredViewAsType(source, R.id.imgUsernameCopy, "field 'imgUsernameCopy'", ImageView.class);
    target.imgPasswordCopy = Utils.findRequiredViewAsType(source, R.id.imgPasswordCopy, "field 'imgPasswordCopy'", ImageView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", AppCompatTextView.class);
    target.btn_get_card = Utils.findRequiredViewAsType(source, R.id.btn_get_card, "field 'btn_get_card'", Button.class);
    target.bNextStep = Utils.findRequiredViewAsType(source, R.id.bNextStep, "field 'bNextStep'", Button.class);
    target.bPreviousStep = Utils.findRequiredViewAsType(source, R.id.bPreviousStep, "field 'bPreviousStep'", Button.class);
    target.holder_password = Utils.findRequiredViewAsType(source, R.id.holder_password, "field 'holder_password'", RelativeLayout.class);
    target.holder_username = Utils.findRequiredViewAsType(source, R.id.holder_username, "field 'holder_username'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuyCardResultFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views of a destroyed layout be garbage-collected while the
    // fragment object lives on.
    target.holder_header_title = null;
    target.txt_username_value = null;
    target.txt_password_value = null;
    target.imgUsernameCopy = null;
    target.imgPasswordCopy = null;
    target.txt_desc = null;
    target.btn_get_card = null;
    target.bNextStep = null;
    target.bPreviousStep = null;
    target.holder_password = null;
    target.holder_username = null;
  }
}
