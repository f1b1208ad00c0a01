/*
 * Connects the activity's annotated view fields to views in its layout and disconnects them later.
 * The constructor looks up each view by id under the given root, checks that it exists and has the
 * field's type, and stores it in the matching activity field; the one-argument form uses the
 * window's decor view as the root. unbind clears every field and the stored target, and a second
 * unbind throws.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class FoodReservationActivity_ViewBinding implements Unbinder {
  private FoodReservationActivity target;

  public FoodReservationActivity_ViewBinding(FoodReservationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodReservationActivity_ViewBinding(FoodReservationActivity target, View source) {
    this.target = target;

    // The id and class here must match the @BindView field in the activity. The quoted field name
    // appears only in the error raised when a view is missing or has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.holder_wallet = Utils.findRequiredViewAsType(source, R.id.holder_wallet, "field 'holder_wallet'", RelativeLayout.class);
    target.rv_days = Utils.findRequiredViewAsType(source, R.id.rv_days, "field 'rv_days'", RecyclerView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.mTxtWeeks = Utils.findRequiredViewAsType(source, R.id.txt_weeks, "field 'mTxtWeeks'", AppCompatTextView.class);
    target.mImgBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next_week, "field 'mImgBtnNext'", AppCompatImageView.class);
    target.mImgBtnPre = Utils.findRequiredViewAsType(source, R.id.btn_previous_week, "field 'mImgBtnPre'", AppCompatImageView.class);
    target.mTxtBudget = Utils.findRequiredViewAsType(source, R.id.txt_budget, "field 'mTxtBudget'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FoodReservationActivity target = this.target;
    // Clearing target first makes the binding single-use: a second unbind finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.holder_wallet = null;
    target.rv_days = null;
    target.tv_submit = null;
    target.mTxtWeeks = null;
    target.mImgBtnNext = null;
    target.mImgBtnPre = null;
    target.mTxtBudget = null;
  }
}
