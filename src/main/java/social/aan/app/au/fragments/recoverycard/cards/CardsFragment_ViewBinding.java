/*
 * Finds the rvList RecyclerView in the fragment's view and stores it in the fragment. unbind nulls
 * it again, and a second unbind throws IllegalStateException.
 */
package social.aan.app.au.fragments.recoverycard.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CardsFragment_ViewBinding implements Unbinder {
  private CardsFragment target;

  public CardsFragment_ViewBinding(CardsFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
