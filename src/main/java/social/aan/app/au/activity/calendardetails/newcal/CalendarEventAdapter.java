/*
 * Shows a list of CalendarEvent items as coloured blocks. setData swaps the list and redraws it.
 * Each bind passes the event to colorHandler, which picks a rounded background by type. The
 * event's type is also logged on every bind.
 */
package social.aan.app.au.activity.calendardetails.newcal;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

public class CalendarEventAdapter extends RecyclerView.Adapter<CalendarEventAdapter.ViewHolder> {

    private Context context;
    /**
     * Left null until setData is called, which is why getItemCount checks for null and returns
     * zero.
     */
    private ArrayList<CalendarEvent> calendarEvents;

    public CalendarEventAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<CalendarEvent> calendarEvents) {
        this.calendarEvents = calendarEvents;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Entries are not checked for null, so a null event throws when its type is read.
        CalendarEvent calendarEvent = calendarEvents.get(position);

        Log.e("calendarEvent is", "" + calendarEvent.getType());

        colorHandler(holder, calendarEvent);
    }

    @Override
    public int getItemCount() {
        return calendarEvents != null ? calendarEvents.size() : 0;
    }

    /**
     * Types 1 to 4 each map to one curved drawable on rlEvent. Any other value skips every case
     * and leaves the existing background, which on a recycled view is the previous item's.
     */
    private void colorHandler(ViewHolder holder, CalendarEvent calendarEvent) {
        switch (calendarEvent.getType()) {
            case 1:
                holder.rlEvent.setBackground(ContextCompat.getDrawable(context, R.drawable.food_curve));
                break;
            case 2:
                holder.rlEvent.setBackground(ContextCompat.getDrawable(context, R.drawable.parking_curve));
                break;
            case 3:
                holder.rlEvent.setBackground(ContextCompat.getDrawable(context, R.drawable.session_curve));
                break;
            case 4:
                holder.rlEvent.setBackground(ContextCompat.getDrawable(context, R.drawable.meeting_curve));
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlEvent)
        RelativeLayout rlEvent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
