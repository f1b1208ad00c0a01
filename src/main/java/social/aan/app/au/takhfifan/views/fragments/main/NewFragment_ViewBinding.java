/*
 * Binds NewFragment's ViewPager, TabLayout and pre-loading RelativeLayout by id with typed,
 * required lookups, so a missing id or a view of the wrong class throws at bind time. unbind nulls
 * the three fields and throws on a repeated call, because it clears the target reference first.
 */
package social.aan.app.au.takhfifan.views.fragments.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class NewFragment_ViewBinding implements Unbinder {
  private NewFragment target;

  public NewFragment_ViewBinding(NewFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.preLoadingRelative = Utils.findRequiredViewAsType(source, R.id.pre_loading_relative, "field 'preLoadingRelative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.preLoadingRelative = null;
  }
}
