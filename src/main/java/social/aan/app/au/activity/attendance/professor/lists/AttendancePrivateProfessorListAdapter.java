/*
 * Shows one row per day of private sessions. Each row has a date label, a toggle icon and a nested
 * RecyclerView that lists that day's events through a ProfessorPrivateListAdapter. The activity
 * passes in a list of day groups through setData. Binding reads the first event's datetime, turns
 * it into a Shamsi date string with Utils, and builds the label with PersianDate. Clicking the
 * icon collapses or expands only that row's nested list.
 */
package social.aan.app.au.activity.attendance.professor.lists;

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

public class AttendancePrivateProfessorListAdapter extends RecyclerView.Adapter<AttendancePrivateProfessorListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ArrayList<SessionEventData>> professorDataLists;
    private boolean isFirstTime = true;
    private PersianDate persianDate;

    public AttendancePrivateProfessorListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attendance_professor_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Each inner list needs at least one event, because its first element supplies the date
        // label. The day groups that prepareData builds are never empty.
        ArrayList<SessionEventData> arrayListP = professorDataLists.get(position);
        // A new layout manager and nested adapter are created on every bind, so a recycled holder
        // never keeps the events of the row it showed before.
        viewHolder.rvItem.setLayoutManager(new LinearLayoutManager(context));
        ProfessorPrivateListAdapter adapter = new ProfessorPrivateListAdapter(context, false);
        adapter.setData(arrayListP);
        viewHolder.rvItem.setAdapter(adapter);
        viewHolder.btn_action.setImageDrawable(context.getResources().getDrawable(R.drawable.search_up));
        persianDate = new PersianDate();
        String date = arrayListP.get(0).getDatetime();
        String iniDate = Utils.conVertDateStrToShamsi(date);
        String[] temp = iniDate.split("/");
        String year = temp[0];
        String month = temp[1];
        String day = temp[2];

        // The first field is the year and the third the day: "1398/07/15" gives year 1398, month 7, day 15.
        int day_c = Integer.valueOf(day);
        int month_c = Integer.valueOf(month);
        int year_c = Integer.valueOf(year);

        persianDate.setShMonth(month_c);
        persianDate.setShDay(day_c);
        persianDate.setShYear(year_c);
        // For day 15 the text is the weekday name, then 15, then the month name, all taken from
        // the Shamsi fields set just above.
        String sDate = "" + persianDate.dayName() + " " + day_c + " " + persianDate.monthName();
        viewHolder.txt_info.setText(sDate);

        // Every bind restores the expanded state and the up icon, so a row the user collapsed does
        // not pass its collapsed look to another position when its holder is reused.
        viewHolder.rvItem.setVisibility(View.VISIBLE);
        viewHolder.btn_action.setImageDrawable(context.getResources().getDrawable(R.drawable.search_up));

        viewHolder.btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nested list's current visibility is the only toggle state. VISIBLE becomes
                // GONE with the down icon, and anything else becomes VISIBLE with the up icon.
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
        // Until setData is first called the list is null, and the adapter reports no rows.
        return professorDataLists != null ? professorDataLists.size() : 0;
    }

    /**
     * The caller's list reference is stored directly, and notifyDataSetChanged makes RecyclerView
     * rebind every row.
     */
    public void setData(ArrayList<ArrayList<SessionEventData>> professorDataLists) {
        this.professorDataLists = professorDataLists;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_info)
        AppCompatTextView txt_info;
        @BindView(R.id.btn_action)
        AppCompatImageView btn_action;
        @BindView(R.id.rvItem)
        RecyclerView rvItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
