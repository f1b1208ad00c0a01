/*
 * Presents a list of Event objects as cards 80% of the screen wide, showing the title, the short
 * description, and the start date split into day and month. Taps go to a
 * MainFragmentInteractionListener: a tap on the card passes the event id to onEventClicked, and a
 * tap on the calendar area passes the whole Event to addToCalendar. The adapter and every holder
 * share the events list and the listener, and read them when a tap happens.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.Date;
import java.util.List;

import social.aan.app.au.takhfifan.interfaces.MainFragmentInteractionListener;
import social.aan.app.au.takhfifan.models.Event;
import social.aan.app.au.takhfifan.utilities.DataUtils;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

    MainFragmentInteractionListener mListener;
    List<Event> events ;
    public EventsAdapter(List<Event> events , MainFragmentInteractionListener mListener) {
        this.events = events;
        this.mListener = mListener;
    }

    @Override
    public EventsAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_event,
                        parent, false);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        WindowManager windowManager = (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();

            Point size = new Point();
            display.getSize(size);
            int screenWidth = size.x;
            // On a 1080-pixel screen this gives 1080 * 0.8 = 864 pixels per card. Without a window
            // service, the inflated width stays.
            params.width = (int) (screenWidth * 0.8f);
            itemView.setLayoutParams(params);
        }
        itemView.setLayoutParams(params);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EventsAdapter.ViewHolder holder, int position) {
        holder.eventTitleTv.setText(events.get(position).getTitle());

        // The start date string is parsed once, and the resulting Date supplies both the day text
        // and the month text.
        Date date = DataUtils.stringToDate(events.get(position).getStardDate());
        holder.dayTv.setText(DataUtils.getDateFromeDate(date));
        holder.monthTv.setText(DataUtils.getMonthStrFromDate(date));

        // The view named for duration shows the event's short description.
        holder.eventDurationTv.setText(events.get(position).getShorDescription());
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * This is a non-static inner class, so the tap handlers can reach the adapter's events and
     * mListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.eventTitleTv)
        AppCompatTextView eventTitleTv;
        @BindView(R.id.eventDurationTv)
        AppCompatTextView eventDurationTv;

        @BindView(R.id.dayTv)
        AppCompatTextView dayTv;
        @BindView(R.id.monthTv)
        AppCompatTextView monthTv;
        @BindView(R.id.rlAddToCalendar)
        RelativeLayout rlAddToCalendar;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The NO_POSITION guard covers rows being removed or awaiting layout, so
                    // events is never read at index -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onEventClicked(events.get(getAdapterPosition()).getId());
                }
            });

            rlAddToCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.addToCalendar(events.get(getAdapterPosition()));
                }
            });
        }
    }
}
