/*
 * Binds the room row holder's icon and price fields to their views by id and type, and unbind
 * clears both fields along with the stored holder.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class RoomsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomsAdapter.ViewHolder target;

  public RoomsAdapter$ViewHolder_ViewBinding(RoomsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.roomIcon = Utils.findRequiredViewAsType(source, R.id.roomIcon, "field 'roomIcon'", AppCompatImageView.class);
    target.roomPriceTv = Utils.findRequiredViewAsType(source, R.id.roomPriceTv, "field 'roomPriceTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RoomsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is cleared before its fields, so calling unbind twice throws above.
    this.target = null;

    target.roomIcon = null;
    target.roomPriceTv = null;
  }
}
