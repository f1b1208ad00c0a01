/*
 * Binds ToursAdapter.ViewHolder's six fields, two images and four texts of item_list_tour, to
 * their views by id and releases them in unbind.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ToursAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ToursAdapter.ViewHolder target;

  public ToursAdapter$ViewHolder_ViewBinding(ToursAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // ivLastSec is required even though ToursAdapter may hide it, so the layout must always
    // contain it.
    target.ivLastSec = Utils.findRequiredViewAsType(source, R.id.ivLastSec, "field 'ivLastSec'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", AppCompatTextView.class);
    // Any missing id or mismatched view type among these six throws when the holder is
    // constructed.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ToursAdapter.ViewHolder target = this.target;
    // The null check makes a second unbind fail loudly rather than clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivLastSec = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDuration = null;
    target.tvPrice = null;
  }
}
