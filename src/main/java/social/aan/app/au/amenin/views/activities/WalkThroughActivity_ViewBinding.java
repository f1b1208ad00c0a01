/*
 * Connects a WalkThroughActivity to its layout. The constructors look up the pager, both buttons
 * and the caption by id, by default in the window's decor view, and assign them to the activity's
 * fields. unbind sets all four to null and throws if called a second time.
 */
package social.aan.app.au.amenin.views.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class WalkThroughActivity_ViewBinding implements Unbinder {
  private WalkThroughActivity target;

  public WalkThroughActivity_ViewBinding(WalkThroughActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalkThroughActivity_ViewBinding(WalkThroughActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has another view type; the quoted field name
    // appears in the error message.
    target.viewPagerScrollable = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPagerScrollable'", ViewPager.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'nextButton'", AppCompatTextView.class);
    target.buttonStart = Utils.findRequiredViewAsType(source, R.id.button_start, "field 'buttonStart'", AppCompatTextView.class);
    target.decText = Utils.findRequiredViewAsType(source, R.id.dec_text, "field 'decText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    WalkThroughActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerScrollable = null;
    target.nextButton = null;
    target.buttonStart = null;
    target.decText = null;
  }
}
