/*
 * Finds the card, title and checklist count views of a trip-tools row by id and assigns them to
 * the holder's fields, clearing them on unbind. A missing id or a view of another type makes the
 * lookup throw. Calling unbind twice throws IllegalStateException because target is already null.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class TripToolsAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private TripToolsAdapter.ListItemViewHolder target;

  public TripToolsAdapter$ListItemViewHolder_ViewBinding(TripToolsAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.countChecklist = Utils.findRequiredViewAsType(source, R.id.count_checklist, "field 'countChecklist'", TextView.class);
  }

  @Override
  public void unbind() {
    TripToolsAdapter.ListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.title = null;
    target.countChecklist = null;
  }
}
