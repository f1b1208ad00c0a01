/*
 * Binds BuyCardActivity's pager and tab layout fields to views by id, and clears them again on
 * unbind.
 */
package social.aan.app.au.activity.buycard;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.tools.CustomViewPager;

public class BuyCardActivity_ViewBinding implements Unbinder {
  private BuyCardActivity target;

  public BuyCardActivity_ViewBinding(BuyCardActivity target) {
    // With no source view given, lookups start at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCardActivity_ViewBinding(BuyCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The string
    // names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BuyCardActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
