/*
 * Connects the activity's four annotated view fields to views found by id, failing at bind time if
 * any view is missing or of the wrong type, and clears the fields again on unbind.
 */
package social.aan.app.au.activity.foodreservation.results;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ReservedFoodsActivity_ViewBinding implements Unbinder {
  private ReservedFoodsActivity target;

  public ReservedFoodsActivity_ViewBinding(ReservedFoodsActivity target) {
    // Looks up views in the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReservedFoodsActivity_ViewBinding(ReservedFoodsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.text_view_back_home, "field 'tvBackHome'", TextView.class);
    target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.text_view_balance_value, "field 'tvBalanceValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ReservedFoodsActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvBackHome = null;
    target.tvBalanceValue = null;
  }
}
