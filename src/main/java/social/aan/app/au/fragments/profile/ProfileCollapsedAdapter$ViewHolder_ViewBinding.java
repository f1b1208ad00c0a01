/*
 * Binds the three views of a ProfileCollapsedAdapter.ViewHolder from an item view and clears them
 * again. The constructor looks up each view by id with a required, typed lookup, which fails if
 * the id is missing or the view has another type. unbind nulls the same three fields and may run
 * only once.
 */
package social.aan.app.au.fragments.profile;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class ProfileCollapsedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileCollapsedAdapter.ViewHolder target;

  public ProfileCollapsedAdapter$ViewHolder_ViewBinding(ProfileCollapsedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", AppCompatTextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", AppCompatImageView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfileCollapsedAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_info = null;
    target.btn_action = null;
    target.rvItem = null;
  }
}
