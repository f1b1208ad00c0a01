/*
 * Connects ReservedFoodFragmentNew's rvList and rl_food fields to the views with ids rv_list and
 * rl_food under the given root, failing if either is missing or of the wrong type. unbind nulls
 * both fields and the stored target, and a second unbind throws IllegalStateException.
 */
package social.aan.app.au.fragments.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ReservedFoodFragmentNew_ViewBinding implements Unbinder {
  private ReservedFoodFragmentNew target;

  public ReservedFoodFragmentNew_ViewBinding(ReservedFoodFragmentNew target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rl_food = Utils.findRequiredViewAsType(source, R.id.rl_food, "field 'rl_food'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReservedFoodFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rl_food = null;
  }
}
