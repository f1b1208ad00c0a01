/*
 * Binds CalendarDetailsAdapter.ViewHolder's one RecyclerView field. The constructor looks up
 * rvCalDet in the source view and fails if it is missing or has another type. unbind clears the
 * field again.
 */
package social.aan.app.au.activity.calendardetails.newcal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class CalendarDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarDetailsAdapter.ViewHolder target;

  public CalendarDetailsAdapter$ViewHolder_ViewBinding(CalendarDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rvCalDet = Utils.findRequiredViewAsType(source, R.id.rvCalDet, "field 'rvCalDet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalendarDetailsAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the field makes a second unbind call throw, so each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCalDet = null;
  }
}
