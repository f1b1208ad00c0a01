/*
 * Binds EmergencyFragment's pager, tab strip and title after the base home-view binding, and
 * clears them on unbind.
 */
package social.aan.app.au.amenin.views.fragments;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

import co.meetap.dev.R;

public class EmergencyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EmergencyFragment target;

  @UiThread
  public EmergencyFragment_ViewBinding(EmergencyFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or of another type, so fragment_ergency must contain
    // all three views.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tlTabs, "field 'tlTabs'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    EmergencyFragment target = this.target;
    // Capturing target and then nulling the field makes a repeated unbind throw. super.unbind runs
    // last to release the home view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tlTabs = null;
    target.tvTitle = null;

    super.unbind();
  }
}
