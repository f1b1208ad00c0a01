/*
 * Fills MediaFragment's pager, tab layout and title fields from the inflated view after the base
 * binding has run, and clears them again in unbind before the base unbind.
 */
package social.aan.app.au.amenin.views.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

import co.meetap.dev.R;

public class MediaFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MediaFragment target;

  public MediaFragment_ViewBinding(MediaFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws, using the quoted field description in its message, if the id is
    // missing or the view has another type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tlTabs, "field 'tlTabs'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MediaFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tlTabs = null;
    target.tvTitle = null;

    super.unbind();
  }
}
