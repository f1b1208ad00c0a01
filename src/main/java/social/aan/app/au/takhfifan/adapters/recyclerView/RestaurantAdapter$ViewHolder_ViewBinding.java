/*
 * Wires the view fields of a restaurant row holder to the views inside a given root view, and
 * later releases them. The constructor looks up each required view by id and type and stores it on
 * the holder. unbind then clears those fields and the holder reference, and it may be called only
 * once.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class RestaurantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RestaurantAdapter.ViewHolder target;

  public RestaurantAdapter$ViewHolder_ViewBinding(RestaurantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type, so the row layout must contain all six ids.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", AppCompatTextView.class);
    target.mainCv = Utils.findRequiredViewAsType(source, R.id.cv_container, "field 'mainCv'", CardView.class);
  }

  @Override
  public void unbind() {
    RestaurantAdapter.ViewHolder target = this.target;
    // The reference is nulled before the fields are cleared, so a second call finds it null and
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvLocation = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvRating = null;
    target.mainCv = null;
  }
}
