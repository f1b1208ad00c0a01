/*
 * Shows meetings grouped by day as collapsible rows. Each outer row holds one day's
 * SessionEventData list, under a Persian-calendar label, in its own nested RecyclerView driven by
 * a MeetingAdaper. setData replaces the grouped list and redraws. onBindViewHolder builds the
 * label from the first event's datetime and wires the expand/collapse button. Every bind starts
 * the row expanded, whatever state the recycled holder had.
 */
package social.aan.app.au.activity.meeting;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import saman.zamani.persiandate.PersianDate;

import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.tools.Utils;

public class MeetingDayAdapter extends RecyclerView.Adapter<MeetingDayAdapter.ViewHolder> {

    private boolean isFirstTime = true;
    /**
     * Holds one inner list per day, and each inner list must be non-empty because binding reads
     * its first element. It stays null until setData is called, and until then getItemCount
     * reports zero rows.
     */
    private ArrayList<ArrayList<SessionEventData>> meetingArrayList;
    private Context context;
    /**
     * Replaced with a fresh instance on every bind before the date fields are set, so no date
     * carries over from an earlier row.
     */
    private PersianDate persianDate;

    public MeetingDayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attendance_professor_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        ArrayList<SessionEventData> list = meetingArrayList.get(position);
        // A new layout manager and adapter are built on every bind, so a recycled holder shows
        // only the current day's events.
        viewHolder.rvItem.setLayoutManager(new LinearLayoutManager(context));

        MeetingAdaper adapter = new MeetingAdaper(context);
        adapter.setData(list);
        viewHolder.rvItem.setAdapter(adapter);

        viewHolder.btn_action.setImageDrawable(context.getResources().getDrawable(R.drawable.search_up));

        persianDate = new PersianDate();

        // Only the first event's datetime feeds the label; the other events' dates are not read
        // here.
        String gdate = list.get(0).getDatetime();
        String shamsiDate = Utils.conVertDateStrToShamsi(gdate);

        // The converted string is read as year/month/day separated by slashes; a month part "07"
        // becomes 7 through Integer.valueOf. Fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String[] parts = shamsiDate.split("/");

        String dayPart = parts[2];
        String monthPart = parts[1];
        String yearPart = parts[0];

        int day = Integer.valueOf(dayPart);
        int month = Integer.valueOf(monthPart);
        int year = Integer.valueOf(yearPart);

        // dayName() and monthName() below read the Shamsi fields set here.
        persianDate.setShMonth(month);
        persianDate.setShDay(day);
        persianDate.setShYear(year);


        // The label is weekday name, day number and month name, with no year, so day 15 gives
        // "<weekday> 15 <month>".
        String text = persianDate.dayName() + " " + day + " " + persianDate.monthName();

        viewHolder.txt_info.setText(text);

        // Resetting to VISIBLE with the up icon on each bind means a collapsed state is not kept
        // once the holder is rebound.
        viewHolder.rvItem.setVisibility(View.VISIBLE);
        viewHolder.btn_action.setImageDrawable(context.getResources().getDrawable(R.drawable.search_up));

        final ViewHolder finalViewHolder = viewHolder;
        // Toggles the nested list between VISIBLE and GONE and switches the icon to match: down
        // when collapsed, up when expanded.
        viewHolder.btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalViewHolder.rvItem.getVisibility() == View.VISIBLE) {
                    finalViewHolder.rvItem.setVisibility(View.GONE);
                    finalViewHolder.btn_action.setImageDrawable(context.getResources().getDrawable(R.drawable.search_down));
                } else {
                    finalViewHolder.rvItem.setVisibility(View.VISIBLE);
                    finalViewHolder.btn_action.setImageDrawable(context.getResources().getDrawable(R.drawable.search_up));
                }
                isFirstTime = false;
            }
        });


    }

    @Override
    public int getItemCount() {
        return meetingArrayList != null ? meetingArrayList.size() : 0;
    }

    /**
     * Holds the day label, the toggle button and the nested event list, which ButterKnife fills
     * from the item view in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_info)
        AppCompatTextView txt_info;
        @BindView(R.id.btn_action)
        AppCompatImageView btn_action;
        @BindView(R.id.rvItem)
        RecyclerView rvItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the caller's list reference as given and redraws all rows.
     */
    public void setData(ArrayList<ArrayList<SessionEventData>> meetingArrayList) {
        this.meetingArrayList = meetingArrayList;
        notifyDataSetChanged();
    }
}
