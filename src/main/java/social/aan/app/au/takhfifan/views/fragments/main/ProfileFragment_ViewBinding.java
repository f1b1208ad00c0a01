/*
 * Copies eight views of the profile layout into ProfileFragment's fields with typed, required
 * lookups, so a missing id or a view of another class throws while binding. unbind clears the same
 * eight fields.
 */
package social.aan.app.au.takhfifan.views.fragments.main;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    // The field tvName is filled from the view with id tvPhone. The error text names the field,
    // not the id.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvName'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Both icons must be AppCompatImageView instances when binding runs, or the typed lookup
    // throws.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", AppCompatImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.ivNotification, "field 'ivNotification'", AppCompatImageView.class);
    target.preLoadingRelative = Utils.findRequiredViewAsType(source, R.id.pre_loading_relative, "field 'preLoadingRelative'", RelativeLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw
    // instead of running again.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.ivSetting = null;
    target.ivNotification = null;
    target.preLoadingRelative = null;
    target.collapsingToolbarLayout = null;
  }
}
