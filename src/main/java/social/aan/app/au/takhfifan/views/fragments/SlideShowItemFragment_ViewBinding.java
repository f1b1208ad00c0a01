/*
 * Connects SlideShowItemFragment's imageView field to the view with id slider_imageView in the
 * inflated layout, and clears it again on unbind. findRequiredViewAsType throws if that view is
 * missing or is not an ImageView.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class SlideShowItemFragment_ViewBinding implements Unbinder {
  private SlideShowItemFragment target;

  public SlideShowItemFragment_ViewBinding(SlideShowItemFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.slider_imageView, "field 'imageView'", ImageView.class);
  }

  /**
   * Only one unbind is allowed; target is cleared first, so a second call throws.
   */
  @Override
  public void unbind() {
    SlideShowItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
