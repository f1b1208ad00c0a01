/*
 * Connects WalletActivity's annotated view fields to the views with matching ids and clears them
 * again on unbind. Each lookup is required, so a missing view or a view of the wrong class throws
 * with the field name from its description string. unbind can run only once; the target reference
 * is dropped first so a second call throws IllegalStateException.
 */
package social.aan.app.au.activity.foodreservation.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // With only the activity given, its window's decor view is the tree searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // class; the "field ..." text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tvBalanceValue'", TextView.class);
    target.rlSelectorLeft = Utils.findRequiredViewAsType(source, R.id.rl_selector_left, "field 'rlSelectorLeft'", RelativeLayout.class);
    target.ivSelectorLeft = Utils.findRequiredViewAsType(source, R.id.iv_selector_left, "field 'ivSelectorLeft'", ImageView.class);
    target.tvSelectorLeft = Utils.findRequiredViewAsType(source, R.id.tv_selector_left, "field 'tvSelectorLeft'", TextView.class);
    target.rlSelectoriddle = Utils.findRequiredViewAsType(source, R.id.rl_selector_iddle, "field 'rlSelectoriddle'", RelativeLayout.class);
    target.ivSelectoriddle = Utils.findRequiredViewAsType(source, R.id.iv_selector_iddle, "field 'ivSelectoriddle'", ImageView.class);
    target.tvSelectoriddle = Utils.findRequiredViewAsType(source, R.id.tv_selector_iddle, "field 'tvSelectoriddle'", TextView.class);
    target.rlSelectorRight = Utils.findRequiredViewAsType(source, R.id.rl_selector_right, "field 'rlSelectorRight'", RelativeLayout.class);
    target.ivSelectorRight = Utils.findRequiredViewAsType(source, R.id.iv_selector_right, "field 'ivSelectorRight'", ImageView.class);
    target.tvSelectorRight = Utils.findRequiredViewAsType(source, R.id.tv_selector_right, "field 'tvSelectorRight'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to its views.
    target.toolbar = null;
    target.tvBalanceValue = null;
    target.rlSelectorLeft = null;
    target.ivSelectorLeft = null;
    target.tvSelectorLeft = null;
    target.rlSelectoriddle = null;
    target.ivSelectoriddle = null;
    target.tvSelectoriddle = null;
    target.rlSelectorRight = null;
    target.ivSelectorRight = null;
    target.tvSelectorRight = null;
    target.etPrice = null;
    target.tvSubmit = null;
  }
}
