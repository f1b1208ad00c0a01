/*
 * Binds a list of CalendarDay entries to calendar-day cells, each holding a nested list of that
 * day's events. Each cell gets its title and a background that marks today. It also gets a click
 * listener that reports the day to the NewProfileFragmentInterface callback, and a fresh
 * CalendarEventAdapter filled with getCalendarEvents. setData swaps the whole list and redraws
 * every cell.
 */
package social.aan.app.au.fragments.profile;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.calendardetails.newcal.CalendarDay;
import social.aan.app.au.activity.calendardetails.newcal.CalendarEventAdapter;

public class CalenderAdapter extends RecyclerView.Adapter<CalenderAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<CalendarDay> calendarDays;
    private NewProfileFragmentInterface newProfileFragmentInterface;
    /**
     * This field is shared by all cells, so the one-second click guard below applies across the
     * whole grid, not to each day separately.
     */
    private long mLastClickTime = 0;


    public CalenderAdapter(Context context, ArrayList<CalendarDay> calendarDays, NewProfileFragmentInterface newProfileFragmentInterface) {
        this.context = context;
        this.calendarDays = calendarDays;
        this.mInflater = LayoutInflater.from(context);
        this.newProfileFragmentInterface = newProfileFragmentInterface;
    }

    public void setData(ArrayList<CalendarDay> calendarDays) {
        this.calendarDays = calendarDays;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_calender_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // calendarDay is final so that the click listener created below captures the day of this
        // bind. A recycled holder gets a new listener on its next bind.
        final CalendarDay calendarDay = calendarDays.get(position);
        holder.tvDay.setText(calendarDay.getTitle());
        // The today icon is hidden for every day; today is marked by the background alone.
        holder.ivToday.setVisibility(View.GONE);

        if (calendarDay.isToday()) {
            holder.rlCalendarDay.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.background_today_curve_light_blue));
        } else {
            holder.rlCalendarDay.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.background_full_square_gray));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks within 1000 ms of the last accepted one are dropped. For example, if the
                // last accepted click was at 5000 ms, a click at 5800 ms is ignored, while one at
                // 6000 ms goes through and resets the timestamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                newProfileFragmentInterface.onCalendarDayClicked(calendarDay);
            }
        });
        // A new layout manager and event adapter are created on every bind, so the nested list
        // never keeps events from the day the holder showed before.
        holder.rvEvents.setLayoutManager(new LinearLayoutManager(context));
        CalendarEventAdapter calendarEventAdapter = new CalendarEventAdapter(context);
        holder.rvEvents.setAdapter(calendarEventAdapter);
        calendarEventAdapter.setData(calendarDay.getCalendarEvents());
    }

    @Override
    public int getItemCount() {
        return calendarDays.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlCalendarDay)
        RelativeLayout rlCalendarDay;
        @BindView(R.id.tvDay)
        AppCompatTextView tvDay;
        @BindView(R.id.ivToday)
        AppCompatImageView ivToday;
        @BindView(R.id.rvEvents)
        RecyclerView rvEvents;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
