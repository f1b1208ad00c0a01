/*
 * Connects a PlacesAdapter.ViewHolder to its row. The constructor finds the image, subtitle, title
 * and icon views by id and stores them in the holder, and unbind sets those four fields back to
 * null. The holder's ButterKnife.bind call creates this object, and it attaches no listeners.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class PlacesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlacesAdapter.ViewHolder target;

  public PlacesAdapter$ViewHolder_ViewBinding(PlacesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PlacesAdapter.ViewHolder target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvSubtitle = null;
    target.tvTitle = null;
    target.iconIv = null;
  }
}
