/*
 * Fills FeedAdapter.MiddleSliderViewHolder's pager, title and indicator row by id before the
 * holder's constructor uses them. unbind clears the three fields and throws on a repeat call.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class FeedAdapter$MiddleSliderViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.MiddleSliderViewHolder target;

  public FeedAdapter$MiddleSliderViewHolder_ViewBinding(FeedAdapter.MiddleSliderViewHolder target,
      View source) {
    this.target = target;

    // Unlike the top slider's binding there is no description view here; the holder only sets a
    // title when the page changes.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.llIndicator, "field 'llIndicator'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.MiddleSliderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvTitle = null;
    target.llIndicator = null;
  }
}
