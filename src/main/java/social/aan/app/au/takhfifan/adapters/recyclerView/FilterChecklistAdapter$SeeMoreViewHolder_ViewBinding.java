package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

/**
 * Fills the label field of a SeeMoreViewHolder. The lookup throws if lblListItem is missing
 * or is not a TextView.
 */
public class FilterChecklistAdapter$SeeMoreViewHolder_ViewBinding implements Unbinder {
  private FilterChecklistAdapter.SeeMoreViewHolder target;

  public FilterChecklistAdapter$SeeMoreViewHolder_ViewBinding(
      FilterChecklistAdapter.SeeMoreViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.lblListItem, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterChecklistAdapter.SeeMoreViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
