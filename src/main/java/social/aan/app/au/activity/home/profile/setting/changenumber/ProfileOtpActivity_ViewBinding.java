/*
 * Wires ProfileOtpActivity's nine view fields to views found by id, by default under the window's
 * decor view, and nulls them all in unbind. Each required lookup throws when the id is absent or
 * the view has another type, so the layout and the fields must agree. unbind clears its target
 * before the fields, so a second call throws instead of running twice.
 */
package social.aan.app.au.activity.home.profile.setting.changenumber;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ProfileOtpActivity_ViewBinding implements Unbinder {
  private ProfileOtpActivity target;

  public ProfileOtpActivity_ViewBinding(ProfileOtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileOtpActivity_ViewBinding(ProfileOtpActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // btn_back is bound here to the layout's view, though ProfileOtpActivity.setData later
    // replaces it with the result of findBack.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", AppCompatImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", AppCompatTextView.class);
    // rlLoading and the two counter views must exist in the layout, since every lookup here is
    // required.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvChangeNumber = Utils.findRequiredViewAsType(source, R.id.tvChangeNumber, "field 'tvChangeNumber'", AppCompatTextView.class);
    target.tvCounterDesc = Utils.findRequiredViewAsType(source, R.id.tvCounterDesc, "field 'tvCounterDesc'", AppCompatTextView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'tvCounter'", AppCompatTextView.class);
    target.tvEnterCellphoneTitle = Utils.findRequiredViewAsType(source, R.id.tvEnterCellphoneTitle, "field 'tvEnterCellphoneTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProfileOtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_back = null;
    target.etCode = null;
    target.tvSubmit = null;
    target.rlLoading = null;
    target.tvChangeNumber = null;
    target.tvCounterDesc = null;
    target.tvCounter = null;
    target.tvEnterCellphoneTitle = null;
  }
}
