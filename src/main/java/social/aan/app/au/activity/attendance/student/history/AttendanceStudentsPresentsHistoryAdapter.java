/*
 * Renders a list of PresenceHistory rows. Each row shows a status icon chosen by the entry's type,
 * its 1-based position, and the session date converted by Utils.convertDateToPersianDate, with the
 * connector line hidden on the last row. The list stays null until setData, which replaces it and
 * redraws all rows; until then getItemCount reports 0, so no row is bound.
 */
package social.aan.app.au.activity.attendance.student.history;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.tools.Utils;

public class AttendanceStudentsPresentsHistoryAdapter extends RecyclerView.Adapter<AttendanceStudentsPresentsHistoryAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, as setData assigns it directly.
     */
    private ArrayList<PresenceHistory> arrayList;
    private Context context;
    private AttendanceStudentsPresentsHistoryInterface attendanceStudentsPresentsHistoryInterface;

    public AttendanceStudentsPresentsHistoryAdapter(Context context, AttendanceStudentsPresentsHistoryInterface
            attendanceStudentsPresentsHistoryInterface) {
        this.context = context;
        this.attendanceStudentsPresentsHistoryInterface = attendanceStudentsPresentsHistoryInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_presense_history, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder pViewHolder, int pI) {
        PresenceHistory presenceHistory = arrayList.get(pI);


        // Type 1 shows the present drawable, type 2 the absence drawable, and any other type the
        // unknown drawable. Every branch sets an image, so a recycled holder never keeps the
        // previous row's icon.
        switch (presenceHistory.getType()) {
            case 1:
                pViewHolder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.item_event_present_attendance));
                break;

            case 2:
                pViewHolder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.item_event_absence_attendance));
                break;

            default:
                pViewHolder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.item_event_unknown_attendance));
                break;

        }
        // Positions are 0-based, so the first row shows "1".
        pViewHolder.tvIndex.setText(String.valueOf(pI + 1));
        // Each entry must carry a non-null SessionEventData.
        pViewHolder.tvDate.setText(Utils.convertDateToPersianDate(
                presenceHistory.getSessionEventData().getDatetime()));

        // Hides the line on the last row only. For example, with 3 items position 2 satisfies 2 >=
        // 2 and becomes INVISIBLE, while positions 0 and 1 stay VISIBLE; INVISIBLE keeps the
        // line's space in the layout.
        if (pI >= arrayList.size() - 1) {
            pViewHolder.vLine.setVisibility(View.INVISIBLE);
        } else {
            pViewHolder.vLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps onBindViewHolder from being called before
        // setData.
        return arrayList != null ? arrayList.size() : 0;
    }

    /**
     * Replaces the whole list and redraws every row; passing null empties the view.
     */
    public void setData(ArrayList<PresenceHistory> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivStatus)
        AppCompatImageView ivStatus;
        @BindView(R.id.tvIndex)
        AppCompatTextView tvIndex;
        @BindView(R.id.tvDate)
        AppCompatTextView tvDate;
        @BindView(R.id.vLine)
        View vLine;

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the annotated fields from this row's inflated view.
            ButterKnife.bind(this, itemView);
        }
    }
}
