/*
 * Binds a slider view holder's imageView to the slider_imageView child of the item view, and
 * clears it again on unbind.
 */
package social.aan.app.au.takhfifan.adapters.viewPager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SliderViewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SliderViewPagerAdapter.ViewHolder target;

  public SliderViewPagerAdapter$ViewHolder_ViewBinding(SliderViewPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.slider_imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SliderViewPagerAdapter.ViewHolder target = this.target;
    // Each binding unbinds once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
