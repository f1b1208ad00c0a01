/*
 * Filled in by ButterKnife when MainActivity.init calls ButterKnife.bind(this). It finds the
 * bottom bar and the ViewPager in the activity's decor view and writes them into the activity's
 * package-private fields. Each lookup throws if its id is missing from the layout. unbind sets
 * both fields to null, and calling it again throws IllegalStateException.
 */
package social.aan.app.au.amenin.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Activity bindings use the window's decor view as the root, so they only work after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mAHBottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mAHBottomNavigation'", AHBottomNavigation.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAHBottomNavigation = null;
    target.mViewPager = null;
  }
}
