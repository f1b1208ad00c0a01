/*
 * Fills BackpackFragment's three view fields from its root view, after the base binding has wired
 * the optional home view, and clears them again on unbind.
 */
package social.aan.app.au.amenin.views.fragments;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

import co.meetap.dev.R;

public class BackpackFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BackpackFragment target;

  @UiThread
  public BackpackFragment_ViewBinding(BackpackFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type, so
    // fragment_bakpack must hold all three views.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tlTabs, "field 'tlTabs'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BackpackFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // twice. super.unbind then releases the home view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vp = null;
    target.tvTitle = null;

    super.unbind();
  }
}
