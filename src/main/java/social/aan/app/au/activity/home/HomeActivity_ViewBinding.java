/*
 * Copies HomeActivity's five bound views, found by id under a root view, into its fields, and
 * clears those fields again on unbind. This follows the Unbinder contract that ButterKnife.bind
 * returns.
 */
package social.aan.app.au.activity.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import social.aan.app.au.tools.CustomToolBar;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no root view given, the window's decor view is used, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Throws if a view with that id is missing or has the wrong type, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", AppCompatImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", TextView.class);
    target.mAHBottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mAHBottomNavigation'", AHBottomNavigation.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btn_back = null;
    target.mViewPager = null;
    target.txt_toolbar = null;
    target.mAHBottomNavigation = null;
  }
}
