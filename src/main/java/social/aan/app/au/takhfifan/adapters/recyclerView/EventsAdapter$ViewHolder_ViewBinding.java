/*
 * Connects an EventsAdapter row holder to the five views of an event row. The constructor finds
 * each required view by id in the row and stores it in the matching holder field, and unbind sets
 * every field back to null. Only the first unbind call succeeds, and later calls throw.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.meetap.dev.R;

public class EventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventsAdapter.ViewHolder target;

  public EventsAdapter$ViewHolder_ViewBinding(EventsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.eventTitleTv = Utils.findRequiredViewAsType(source, R.id.eventTitleTv, "field 'eventTitleTv'", AppCompatTextView.class);
    target.eventDurationTv = Utils.findRequiredViewAsType(source, R.id.eventDurationTv, "field 'eventDurationTv'", AppCompatTextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", AppCompatTextView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.monthTv, "field 'monthTv'", AppCompatTextView.class);
    // rlAddToCalendar is a RelativeLayout rather than a text view, and the holder attaches the
    // add-to-calendar tap handler to it.
    target.rlAddToCalendar = Utils.findRequiredViewAsType(source, R.id.rlAddToCalendar, "field 'rlAddToCalendar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EventsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventTitleTv = null;
    target.eventDurationTv = null;
    target.dayTv = null;
    target.monthTv = null;
    target.rlAddToCalendar = null;
  }
}
