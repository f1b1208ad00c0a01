/*
 * Binds ProfileFragment's number text, title text and rounded profile image from the fragment's
 * root view, and nulls them again on unbind. Each lookup is required and typed, so a missing id or
 * a different view class fails when the constructor runs, and unbind may run only once.
 */
package social.aan.app.au.fragments.profile;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tvPersonNumber, "field 'tvPersonNumber'", AppCompatTextView.class);
    target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.tvPersonTitle, "field 'tvPersonTitle'", AppCompatTextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // After the first unbind, target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonNumber = null;
    target.tvPersonTitle = null;
    target.ivProfilePic = null;
  }
}
