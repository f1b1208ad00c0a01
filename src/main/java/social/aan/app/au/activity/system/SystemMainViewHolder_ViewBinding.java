/*
 * Connects SystemMainViewHolder's view fields to the views with matching ids in the given item
 * view, and clears them again on unbind.
 */
package social.aan.app.au.activity.system;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SystemMainViewHolder_ViewBinding implements Unbinder {
  private SystemMainViewHolder target;

  public SystemMainViewHolder_ViewBinding(SystemMainViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the item layout must
    // contain all five ids.
    target.txt_sys_title = Utils.findRequiredViewAsType(source, R.id.txt_sys_title, "field 'txt_sys_title'", AppCompatTextView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", AppCompatTextView.class);
    target.btn_sign_up = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'btn_sign_up'", Button.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearText, "field 'linearLayout'", LinearLayout.class);
    target.llBuyCard = Utils.findRequiredViewAsType(source, R.id.llBuyCard, "field 'llBuyCard'", CardView.class);
  }

  @Override
  public void unbind() {
    SystemMainViewHolder target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_sys_title = null;
    target.txt_description = null;
    target.btn_sign_up = null;
    target.linearLayout = null;
    target.llBuyCard = null;
  }
}
