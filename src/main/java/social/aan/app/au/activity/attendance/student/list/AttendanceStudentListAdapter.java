/*
 * Shows one row per date group: a header built from the first session's date, a collapse toggle,
 * and a nested list rendered by StudentPrivateListAdapter. The activity hands in the grouped lists
 * through setData, which swaps the whole list and redraws.
 */
package social.aan.app.au.activity.attendance.student.list;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class AttendanceStudentListAdapter extends RecyclerView.Adapter<AttendanceStudentListAdapter.ViewHolder> {
    /**
     * Each inner list is one date group and must be non-empty, because onBindViewHolder reads its
     * first element.
     */
    private ArrayList<ArrayList<SessionEventData>> studentDataLists;
    private Context context;
    private boolean isFirstTime = true;
    private PersianDate persianDate;

    public AttendanceStudentListAdapter(Context cxt) {
        this.context = cxt;
    }

    @NonNull
    @Override
    public AttendanceStudentListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_attendance_student_list, parent, false);


        return new AttendanceStudentListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AttendanceStudentListAdapter.ViewHolder viewHolder, int i) {
        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // never shows the previous group's sessions.
        ArrayList<SessionEventData> data = studentDataLists.get(i);
        viewHolder.rvItem.setLayoutManager(new LinearLayoutManager(context));
        StudentPrivateListAdapter studentPrivateListAdapter = new StudentPrivateListAdapter(context);
        studentPrivateListAdapter.setData(data);
        viewHolder.rvItem.setAdapter(studentPrivateListAdapter);

        viewHolder.btn_action.setImageDrawable(context.getResources().getDrawable(R.drawable.search_up));
        persianDate = new PersianDate();
        // The first session's datetime is converted to a "year/month/day" Shamsi string;
        // "1399/10/15" gives year 1399, month 10 and day 15, and a title of weekday + " 15 " +
        // month name. A string with fewer than three parts or non-numeric parts throws.
        String[] date = Utils.conVertDateStrToShamsi(data.get(0).getDatetime()).split("/");
        String day = date[2];
        String month = date[1];
        String year = date[0];


        int dayInt = Integer.valueOf(day);
        int monthInt = Integer.valueOf(month);
        int yearInt = Integer.valueOf(year);
        persianDate.setShMonth(monthInt);
        persianDate.setShDay(dayInt);
        persianDate.setShYear(yearInt);
        String weekDay = persianDate.dayName();
        String monthMame = persianDate.monthName();
        String dateTitle = weekDay + " " + dayInt + " " + monthMame;
        viewHolder.txt_info.setText(dateTitle);


        // Rows are reset to expanded on every bind because a recycled holder may have been left
        // collapsed.
        viewHolder.rvItem.setVisibility(View.VISIBLE);
        viewHolder.btn_action.setImageDrawable(context.getResources().getDrawable(R.drawable.search_up));
        viewHolder.btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle flips the nested list between shown and hidden and swaps the arrow
                // icon to match.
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
        // Reports zero rows until setData has supplied a list.
        return studentDataLists == null ? 0 : studentDataLists.size();
    }


    /**
     * Keeps the caller's list rather than a copy and redraws every row.
     */
    public void setData(ArrayList<ArrayList<SessionEventData>> studentLists) {
        this.studentDataLists = studentLists;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_info)
        AppCompatTextView txt_info;
        @BindView(R.id.btn_action)
        AppCompatImageView btn_action;
        @BindView(R.id.rvItem)
        RecyclerView rvItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
