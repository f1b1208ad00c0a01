/*
 * Connects a RecentSearchAdapter.ViewHolder to its single text view. The constructor stores the
 * required recentTv in the holder, and unbind clears it and throws if called a second time.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class RecentSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecentSearchAdapter.ViewHolder target;

  public RecentSearchAdapter$ViewHolder_ViewBinding(RecentSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This throws if the row lacks recentTv or that view is not an AppCompatTextView.
    target.recentTv = Utils.findRequiredViewAsType(source, R.id.recentTv, "field 'recentTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RecentSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recentTv = null;
  }
}
