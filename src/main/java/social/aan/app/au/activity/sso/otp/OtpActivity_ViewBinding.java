/*
 * Looks up each view OtpActivity marks with @BindView by its id and assigns it to the matching
 * field. unbind clears those fields again.
 */
package social.aan.app.au.activity.sso.otp;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class OtpActivity_ViewBinding implements Unbinder {
  private OtpActivity target;

  /**
   * Uses the window's decor view as the root to search, so it must run after setContentView.
   */
  public OtpActivity_ViewBinding(OtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtpActivity_ViewBinding(OtpActivity target, View source) {
    this.target = target;

    // A required lookup: if the id is missing or the view has another type, it throws an exception
    // that names the field.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvChangeNumber = Utils.findRequiredViewAsType(source, R.id.tvChangeNumber, "field 'tvChangeNumber'", TextView.class);
    target.tvCounterDesc = Utils.findRequiredViewAsType(source, R.id.tvCounterDesc, "field 'tvCounterDesc'", TextView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'tvCounter'", TextView.class);
    target.textToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'textToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'back'", AppCompatImageView.class);
    target.tvEnterCellphoneTitle = Utils.findRequiredViewAsType(source, R.id.tvEnterCellphoneTitle, "field 'tvEnterCellphoneTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OtpActivity target = this.target;
    // Unbinding works only once, because target is cleared on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvSubmit = null;
    target.rlLoading = null;
    target.tvChangeNumber = null;
    target.tvCounterDesc = null;
    target.tvCounter = null;
    target.textToolbar = null;
    target.toolbar = null;
    target.back = null;
    target.tvEnterCellphoneTitle = null;
  }
}
