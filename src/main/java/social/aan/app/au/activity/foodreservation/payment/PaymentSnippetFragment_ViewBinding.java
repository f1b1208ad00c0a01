/*
 * Connects the ten view fields of PaymentSnippetFragment to the views in its layout and clears
 * them again. The constructor looks up each id in the given root view and casts it to the field's
 * type. unbind nulls every field and drops the target, so the fragment must not touch these views
 * afterwards. A second unbind throws IllegalStateException.
 */
package social.aan.app.au.activity.foodreservation.payment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class PaymentSnippetFragment_ViewBinding implements Unbinder {
  private PaymentSnippetFragment target;

  /**
   * source must be the fragment's inflated layout root, because each lookup searches only below
   * it.
   */
  public PaymentSnippetFragment_ViewBinding(PaymentSnippetFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing or the view has
    // another type than the field.
    target.rlSelectorLeft = Utils.findRequiredViewAsType(source, R.id.rl_selector_left, "field 'rlSelectorLeft'", RelativeLayout.class);
    target.ivSelectorLeft = Utils.findRequiredViewAsType(source, R.id.iv_selector_left, "field 'ivSelectorLeft'", ImageView.class);
    target.tvSelectorLeft = Utils.findRequiredViewAsType(source, R.id.tv_selector_left, "field 'tvSelectorLeft'", TextView.class);
    target.rlSelectorRight = Utils.findRequiredViewAsType(source, R.id.rl_selector_right, "field 'rlSelectorRight'", RelativeLayout.class);
    target.ivSelectorRight = Utils.findRequiredViewAsType(source, R.id.iv_selector_right, "field 'ivSelectorRight'", ImageView.class);
    target.tvSelectorRight = Utils.findRequiredViewAsType(source, R.id.tv_selector_right, "field 'tvSelectorRight'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.text_view_total_price_value, "field 'mTxtPrice'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", AppCompatTextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", AppCompatImageView.class);
  }

  /**
   * Clearing target before the fields makes any repeated unbind fail at the null check instead of
   * running twice.
   */
  @Override
  public void unbind() {
    PaymentSnippetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so click handlers and selector methods
    // would meet null after unbinding.
    target.rlSelectorLeft = null;
    target.ivSelectorLeft = null;
    target.tvSelectorLeft = null;
    target.rlSelectorRight = null;
    target.ivSelectorRight = null;
    target.tvSelectorRight = null;
    target.mTxtPrice = null;
    target.tvSubmit = null;
    target.txt_info = null;
    target.btn_action = null;
  }
}
