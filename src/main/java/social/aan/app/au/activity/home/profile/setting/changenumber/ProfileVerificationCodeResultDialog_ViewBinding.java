/*
 * Binds the dialog's single tvSubmit field from the view passed as source and nulls it on unbind;
 * a second unbind throws. Only the two-argument constructor exists, and the dialog passes its
 * inflated parentView as the source.
 */
package social.aan.app.au.activity.home.profile.setting.changenumber;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ProfileVerificationCodeResultDialog_ViewBinding implements Unbinder {
  private ProfileVerificationCodeResultDialog target;

  public ProfileVerificationCodeResultDialog_ViewBinding(ProfileVerificationCodeResultDialog target, View source) {
    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProfileVerificationCodeResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
  }
}
