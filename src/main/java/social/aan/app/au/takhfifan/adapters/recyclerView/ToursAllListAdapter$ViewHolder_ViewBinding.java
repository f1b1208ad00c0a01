/*
 * Looks up the five child views of a tour-list row by id and stores them in the row holder's
 * fields, then clears them again on unbind. Utils.findRequiredViewAsType throws an exception
 * naming the field when an id is absent or the view has another type, so the row layout must
 * contain all five ids.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ToursAllListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ToursAllListAdapter.ViewHolder target;

  public ToursAllListAdapter$ViewHolder_ViewBinding(ToursAllListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ToursAllListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDuration = null;
    target.tvPrice = null;
  }
}
