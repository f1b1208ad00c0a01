/*
 * Binds a ReviewViewHolder's comment list, see-more text and title from the shared list layout,
 * and clears them on unbind.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class DynamicAdapter$ReviewViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.ReviewViewHolder target;

  public DynamicAdapter$ReviewViewHolder_ViewBinding(DynamicAdapter.ReviewViewHolder target, View source) {
    this.target = target;

    // The field commentsRv takes the layout's generic recyclerView id. Renaming the id or the
    // field means changing this line and the holder's @BindView together.
    target.commentsRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'commentsRv'", RecyclerView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tvSeeMore, "field 'tvSeeMore'", AppCompatTextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DynamicAdapter.ReviewViewHolder target = this.target;
    // The first unbind nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsRv = null;
    target.tvSeeMore = null;
    target.tvItemTitle = null;
  }
}
