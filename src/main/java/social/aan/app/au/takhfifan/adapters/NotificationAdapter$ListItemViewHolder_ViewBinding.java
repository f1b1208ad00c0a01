/*
 * Looks up the five views of a notification row by id, stores them in the view holder's fields,
 * and clears those fields on unbind.
 */
package social.aan.app.au.takhfifan.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class NotificationAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ListItemViewHolder target;

  public NotificationAdapter$ListItemViewHolder_ViewBinding(NotificationAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name appears in that error.
    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notificationTextView, "field 'notificationTextView'", TextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    target.showMoreTextView = Utils.findRequiredViewAsType(source, R.id.show_more_text_view, "field 'showMoreTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.item_relative, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.ListItemViewHolder target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released even while the holder object is
    // still referenced.
    target.notificationTextView = null;
    target.tvItemTitle = null;
    target.showMoreTextView = null;
    target.timeTextView = null;
    target.relativeLayout = null;
  }
}
