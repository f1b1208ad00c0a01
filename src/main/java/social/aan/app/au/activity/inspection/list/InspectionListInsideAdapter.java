/*
 * Lists the sessions of one day inside an outer row of InspectionListAdapter. Each row shows the
 * lesson name, the start–end time, the professor name and the address. Tapping a row opens
 * InspectionSessionActivity for that session. A connector line shows below every row except the
 * last, and it is hidden when the list holds a single row.
 */
package social.aan.app.au.activity.inspection.list;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.attendance.Course;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.messenger.ApplicationLoader;

public class InspectionListInsideAdapter extends RecyclerView.Adapter<InspectionListInsideAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SessionEventData> sessionEventDataArrayList;
    private ApplicationLoader mAuApplication;

    public InspectionListInsideAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inspection_list_inside, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so that the click listener below can capture this row's session.
        final SessionEventData sessionEventData = sessionEventDataArrayList.get(position);
        holder.tvTitle.setText(sessionEventData.getLesson().getName());
        // The text joins the lesson's start and end times with " - "; for example, "8:00" and
        // "10:00" give "8:00 - 10:00".
        holder.tvDateTime.setText(sessionEventData.getLesson().getStartTime() + " - " + sessionEventData.getLesson().getEndTime());
        holder.tvProfessorNameValue.setText(sessionEventData.getLesson().getProfessor().getName());
        holder.tvLocationName.setText(sessionEventData.getLesson().getAddress());
        // Position 0 is tested first because in a one-row list it is also the last index. With
        // size 1 the line is GONE; with size 3 the rows get VISIBLE, VISIBLE, GONE.
        if (position == 0) {
            if (sessionEventDataArrayList.size() > 1) {
                holder.vLine.setVisibility(View.VISIBLE);
            } else {
                holder.vLine.setVisibility(View.GONE);
            }
        } else if (position == sessionEventDataArrayList.size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the session goes into the intent, so the opened screen receives no user
                // list from this path.
                context.startActivity(InspectionSessionActivity.getIntent(context, sessionEventData));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data before setData means zero rows.
        return sessionEventDataArrayList != null ? sessionEventDataArrayList.size() : 0;
    }


    /**
     * Keeps the given list reference and redraws all rows; later changes made to that same list
     * show up on the next bind.
     */
    public void setData(ArrayList<SessionEventData> sessionEventDataArrayList) {
        this.sessionEventDataArrayList = sessionEventDataArrayList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        AppCompatTextView tvTitle;
        @BindView(R.id.tvDateTime)
        AppCompatTextView tvDateTime;
        @BindView(R.id.tvProfessorNameValue)
        AppCompatTextView tvProfessorNameValue;
        @BindView(R.id.tvLocationName)
        AppCompatTextView tvLocationName;
        @BindView(R.id.vLine)
        View vLine;
        private Context context;
        private Course course;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder keeps the context of its own row view.
            context = itemView.getContext();
        }
    }
}
