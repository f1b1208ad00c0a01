/*
 * Looks up the pager and the tab layout in the activity's views and assigns them to its
 * package-private fields. unbind nulls those fields again, and calling unbind a second time
 * throws.
 */
package social.aan.app.au.activity.registrationwithoutexam;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import social.aan.app.au.tools.CustomViewPager;

public class RegistrationMainActivity_ViewBinding implements Unbinder {
  private RegistrationMainActivity target;

  public RegistrationMainActivity_ViewBinding(RegistrationMainActivity target) {
    // This single-argument form searches the window's decor view, which holds the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationMainActivity_ViewBinding(RegistrationMainActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, the lookup throws; the description
    // string names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tlTabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    RegistrationMainActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
