/*
 * Fills FeedAdapter.SliderViewHolder's pager, title, description and indicator row by id. The
 * holder's constructor depends on these fields, because it builds the indicator and pager adapter
 * right after ButterKnife.bind returns. unbind nulls the four fields and throws on a second call.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class FeedAdapter$SliderViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.SliderViewHolder target;

  public FeedAdapter$SliderViewHolder_ViewBinding(FeedAdapter.SliderViewHolder target,
      View source) {
    this.target = target;

    // This lookup throws if tvDescription is absent, so this binding needs a layout with a
    // description view, which the middle slider's binding does not require.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.llIndicator, "field 'llIndicator'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.SliderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.llIndicator = null;
  }
}
