/*
 * Wires BuyCardMainViewHolder's title, description, buy button and price views by id from the item
 * view, and nulls them on unbind. Each lookup fails if its id is missing or the view has another
 * type.
 */
package social.aan.app.au.activity.buycard;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class BuyCardMainViewHolder_ViewBinding implements Unbinder {
  private BuyCardMainViewHolder target;

  /**
   * The source is the item view passed to the holder, so every id must exist in the item_card
   * layout.
   */
  public BuyCardMainViewHolder_ViewBinding(BuyCardMainViewHolder target, View source) {
    this.target = target;

    target.txt_sys_title = Utils.findRequiredViewAsType(source, R.id.txt_sys_title, "field 'txt_sys_title'", AppCompatTextView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", AppCompatTextView.class);
    target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", Button.class);
    target.txt_card_price = Utils.findRequiredViewAsType(source, R.id.txt_card_price, "field 'txt_card_price'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BuyCardMainViewHolder target = this.target;
    // target is cleared on the first unbind, so a repeated call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_sys_title = null;
    target.txt_description = null;
    target.btn_buy = null;
    target.txt_card_price = null;
  }
}
