/*
 * Finds the title text view and the rounded image of a clip row by id, assigns them to the
 * ClipListAdapter.ViewHolder fields, and sets them back to null on unbind. Each lookup throws if
 * the id is missing or the view found has another type.
 */
package social.aan.app.au.amenin.adapter.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class ClipListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClipListAdapter.ViewHolder target;

  public ClipListAdapter$ViewHolder_ViewBinding(ClipListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ClipListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sdvImage = null;
  }
}
