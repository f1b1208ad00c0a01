/*
 * Shows sessions grouped by day. Each outer row is one inner list of SessionEventData, headed by
 * the weekday, day number and month name of its first entry's date, with a nested
 * InspectionListInsideAdapter listing that day's sessions. A button in the row folds or unfolds
 * the nested list and swaps its arrow icon. Data arrives only through setData, which replaces the
 * whole list and redraws every row; until then the adapter shows no rows.
 */
package social.aan.app.au.activity.inspection.list;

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

public class InspectionListAdapter extends RecyclerView.Adapter<InspectionListAdapter.ViewHolder> {
    private Context context;
    /**
     * The outer index is the row position, and each inner list must hold at least one entry
     * because the row header reads element 0.
     */
    private ArrayList<ArrayList<SessionEventData>> meetingArrayList;
    private boolean isFirstTime = true;
    private PersianDate persianDate;

    public InspectionListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inspection_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the sessions of an earlier day.
        ArrayList<SessionEventData> sessionEventDataArrayList = meetingArrayList.get(position);
        viewHolder.rvItem.setLayoutManager(new LinearLayoutManager(context));
        InspectionListInsideAdapter adapter = new InspectionListInsideAdapter(context);
        adapter.setData(sessionEventDataArrayList);
        viewHolder.rvItem.setAdapter(adapter);
        viewHolder.btn_action.setImageDrawable(context.getResources().getDrawable(R.drawable.search_up));
        persianDate = new PersianDate();
        // The converted string is split on "/" and read as year, month, day from parts 0, 1 and 2.
        // Integer.valueOf throws NumberFormatException if any part is not a number, and a string
        // with fewer than three parts throws on the index.
        String date = Utils.conVertDateStrToShamsi(sessionEventDataArrayList.get(0).getDatetime());
        String daySh = date.split("/")[2];
        String monthSh = date.split("/")[1];
        String yearSh = date.split("/")[0];
        int day = Integer.valueOf(daySh);
        int month = Integer.valueOf(monthSh);
        int year = Integer.valueOf(yearSh);
        // The parts are set on a fresh PersianDate so that dayName and monthName match this row.
        // For example, a day part of 15 gives the text "<day name> 15 <month name>".
        persianDate.setShMonth(month);
        persianDate.setShDay(day);
        persianDate.setShYear(year);
        String dayNameStr = persianDate.dayName();
        String monthNameStr = persianDate.monthName();
        String dateText = dayNameStr + " " + day + " " + monthNameStr;
        viewHolder.txt_info.setText(dateText);
        // Every bind resets the row to unfolded with the up arrow, so a fold made on a recycled
        // row does not carry over.
        viewHolder.rvItem.setVisibility(View.VISIBLE);
        viewHolder.btn_action.setImageDrawable(context.getResources().getDrawable(R.drawable.search_up));
        viewHolder.btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads the current visibility rather than stored state, so the fold
                // state lives only in the view itself.
                if (viewHolder.rvItem.getVisibility() == View.VISIBLE) {
                    viewHolder.rvItem.setVisibility(View.GONE);
                    viewHolder.btn_action.setImageDrawable(context.getResources().getDrawable(R.drawable.search_down));
                } else {
                    viewHolder.rvItem.setVisibility(View.VISIBLE);
                    viewHolder.btn_action.setImageDrawable(context.getResources().getDrawable(R.drawable.search_up));
                }
                isFirstTime = false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data before setData counts as zero rows.
        return meetingArrayList != null ? meetingArrayList.size() : 0;
    }

    public void setData(ArrayList<ArrayList<SessionEventData>> meetingArrayList) {
        this.meetingArrayList = meetingArrayList;
        notifyDataSetChanged();
    }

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
}
