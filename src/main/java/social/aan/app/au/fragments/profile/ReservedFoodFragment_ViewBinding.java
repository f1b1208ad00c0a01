/*
 * Connects ReservedFoodFragment's rvList and txt_weeks fields to the rv_list RecyclerView and the
 * txt_weeks AppCompatTextView under the given root, failing on a missing or mistyped view. unbind
 * clears both fields and the target, and a repeated unbind throws IllegalStateException.
 */
package social.aan.app.au.fragments.profile;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ReservedFoodFragment_ViewBinding implements Unbinder {
  private ReservedFoodFragment target;

  public ReservedFoodFragment_ViewBinding(ReservedFoodFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.txt_weeks = Utils.findRequiredViewAsType(source, R.id.txt_weeks, "field 'txt_weeks'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReservedFoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.txt_weeks = null;
  }
}
