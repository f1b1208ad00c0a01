/*
 * Connects WalkThroughSlidesFragment's titleImage and description fields to the views with ids
 * title_imageView and description, and clears both on unbind. findRequiredViewAsType throws if
 * either view is missing or is not a TextView.
 */
package social.aan.app.au.takhfifan.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class WalkThroughSlidesFragment_ViewBinding implements Unbinder {
  private WalkThroughSlidesFragment target;

  public WalkThroughSlidesFragment_ViewBinding(WalkThroughSlidesFragment target, View source) {
    this.target = target;

    target.titleImage = Utils.findRequiredViewAsType(source, R.id.title_imageView, "field 'titleImage'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  /**
   * Only one unbind is allowed; target is cleared first, so a second call throws.
   */
  @Override
  public void unbind() {
    WalkThroughSlidesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImage = null;
    target.description = null;
  }
}
