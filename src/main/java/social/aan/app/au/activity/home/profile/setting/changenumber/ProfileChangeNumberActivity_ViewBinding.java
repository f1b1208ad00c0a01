/*
 * Wires ProfileChangeNumberActivity's view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view. Each lookup by id throws
 * if the view is missing or has another type, so a mismatch between layout and fields fails at
 * bind time. unbind nulls the fields and forgets the target, so a second call throws.
 */
package social.aan.app.au.activity.home.profile.setting.changenumber;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ProfileChangeNumberActivity_ViewBinding implements Unbinder {
  private ProfileChangeNumberActivity target;

  public ProfileChangeNumberActivity_ViewBinding(ProfileChangeNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity's fields are package-private so that this class, in the same package, can assign
   * them directly.
   */
  public ProfileChangeNumberActivity_ViewBinding(ProfileChangeNumberActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'ivBack'", ImageView.class);
    target.etChangeNumberRequest = Utils.findRequiredViewAsType(source, R.id.etChangeNumberRequest, "field 'etChangeNumberRequest'", AppCompatEditText.class);
    target.rlChangeNumberRequest = Utils.findRequiredViewAsType(source, R.id.rlChangeNumberRequest, "field 'rlChangeNumberRequest'", RelativeLayout.class);
    target.tvChangeNumberRequestSubmit = Utils.findRequiredViewAsType(source, R.id.tvChangeNumberRequestSubmit, "field 'tvChangeNumberRequestSubmit'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProfileChangeNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBack = null;
    target.etChangeNumberRequest = null;
    target.rlChangeNumberRequest = null;
    target.tvChangeNumberRequestSubmit = null;
  }
}
