/*
 * Binds the single rounded image view of a MapImageViewHolder by id and nulls it on unbind.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class DynamicAdapter$MapImageViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.MapImageViewHolder target;

  public DynamicAdapter$MapImageViewHolder_ViewBinding(DynamicAdapter.MapImageViewHolder target, View source) {
    this.target = target;

    // This has to succeed before the holder attaches its click listener to locationIv; otherwise
    // that call would hit a null field. A failed lookup throws IllegalStateException.
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.location_image, "field 'locationIv'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.MapImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationIv = null;
  }
}
