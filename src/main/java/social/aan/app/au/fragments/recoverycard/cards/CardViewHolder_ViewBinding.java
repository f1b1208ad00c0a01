/*
 * Connects a CardViewHolder to its row views and detaches them again. The constructor finds each
 * of the nine ids in source, checks its type and stores it in the holder field of the same name.
 * unbind nulls those fields and drops the target, and a second unbind throws
 * IllegalStateException. The CardViewHolder constructor registers click listeners on these fields
 * right after binding, so they must all be set here.
 */
package social.aan.app.au.fragments.recoverycard.cards;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CardViewHolder_ViewBinding implements Unbinder {
  private CardViewHolder target;

  public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
    this.target = target;

    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", AppCompatTextView.class);
    // btn_action is looked up as an AppCompatTextView, so the layout view with that id must be
    // one, even though its name suggests a button.
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", AppCompatTextView.class);
    target.txt_username_value = Utils.findRequiredViewAsType(source, R.id.txt_username_value, "field 'txt_username_value'", AppCompatTextView.class);
    target.txt_password_value = Utils.findRequiredViewAsType(source, R.id.txt_password_value, "field 'txt_password_value'", AppCompatTextView.class);
    target.txt_create_date = Utils.findRequiredViewAsType(source, R.id.txt_create_date, "field 'txt_create_date'", AppCompatTextView.class);
    target.txt_usage = Utils.findRequiredViewAsType(source, R.id.txt_usage, "field 'txt_usage'", AppCompatTextView.class);
    target.holder_username = Utils.findRequiredViewAsType(source, R.id.holder_username, "field 'holder_username'", RelativeLayout.class);
    target.holder_password = Utils.findRequiredViewAsType(source, R.id.holder_password, "field 'holder_password'", RelativeLayout.class);
    // btn_get_card is the only view looked up as a Button; a view of another type under this id
    // makes the lookup throw.
    target.btn_get_card = Utils.findRequiredViewAsType(source, R.id.btn_get_card, "field 'btn_get_card'", Button.class);
  }

  @Override
  public void unbind() {
    CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_info = null;
    target.btn_action = null;
    target.txt_username_value = null;
    target.txt_password_value = null;
    target.txt_create_date = null;
    target.txt_usage = null;
    target.holder_username = null;
    target.holder_password = null;
    target.btn_get_card = null;
  }
}
