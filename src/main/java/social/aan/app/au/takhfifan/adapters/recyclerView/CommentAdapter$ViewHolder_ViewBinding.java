/*
 * Connects a CommentAdapter row holder to its views: the constructor finds four required child
 * views by id in the row and assigns them to the holder's fields, and unbind sets those fields
 * back to null. ButterKnife's lookup throws if a required view is absent.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    // The name field is filled from the view with id tvPhone, the same id that the holder's
    // annotation and the dialog lookup use.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvName'", AppCompatTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", AppCompatTextView.class);
    target.showMoreTextView = Utils.findRequiredViewAsType(source, R.id.show_more_text_view, "field 'showMoreTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvComment = null;
    target.showMoreTextView = null;
  }
}
