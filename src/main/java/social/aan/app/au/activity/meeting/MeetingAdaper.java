/*
 * Shows a flat list of meetings as rows, each with its lesson name, organizer, time range, a
 * participant count and a marker when the meeting's isHolder flag is set. Data arrives through
 * setData, which swaps the list and redraws all rows. Tapping a row's top area opens
 * MeetingDetailsActivity for that meeting.
 */
package social.aan.app.au.activity.meeting;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.ArrayList;

import social.aan.app.au.activity.meeting.details.MeetingDetailsActivity;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class MeetingAdaper extends RecyclerView.Adapter<MeetingAdaper.ViewHolder> {


    private ArrayList<SessionEventData> meetings;
    private Context context;
    private ApplicationLoader mAuApplication;

    public MeetingAdaper(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting,
                parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getItemCount reports 0 while meetings is null, so no row is bound until setData has
        // supplied a list.
        final SessionEventData meeting = meetings.get(position);

        // The count is shown with a trailing plus; for example, 3 becomes "3+".
        String st = meeting.getAcceptedCount() + "+";
        holder.tv_participants_no.setText(st);
        holder.tvMeetingTitle.setText(meeting.getLesson().getName());

        // With a professor, the row shows first and last name when the first name is non-empty,
        // and the phone number otherwise. With no professor, the text view is left as it was.
        if (meeting.getLesson().getProfessor() != null) {
            if (meeting.getLesson().getProfessor().getName() != null
                    && !meeting.getLesson().getProfessor().getName().equals(""))
                holder.tvOrganizerName.setText(meeting.getLesson().getProfessor().getName() + " " + meeting.getLesson().getProfessor().getLastName());
            else
                holder.tvOrganizerName.setText(meeting.getLesson().getProfessor().getPhoneNumber());

        }
        holder.tvTime.setText(Utils.classTime(meeting.getDatetime(), meeting.getDateTimeEnd()));
        holder.rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(MeetingDetailsActivity.getIntent(context, meeting));
            }
        });
        // to show line under layout
        if (position == 0) {
            if (meetings.size() > 1)
                holder.vLine.setVisibility(View.VISIBLE);
            else
                holder.vLine.setVisibility(View.GONE);
        } else if (position == meetings.size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }

        if (meeting.isHolder()) {
            holder.ivOrganizer.setVisibility(View.VISIBLE);
        } else
            holder.ivOrganizer.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return meetings != null ? meetings.size() : 0;
    }


    /**
     * Keeps the caller's list reference rather than a copy, and redraws every row.
     */
    public void setData(ArrayList<SessionEventData> data) {
        this.meetings = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.meeting_title)
        AppCompatTextView tvMeetingTitle;
        @BindView(R.id.tv_organizer_name)
        AppCompatTextView tvOrganizerName;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.ivOrganizer)
        RelativeLayout ivOrganizer;
        @BindView(R.id.vLine)
        View vLine;
        @BindView(R.id.tv_participants_no)
        AppCompatTextView tv_participants_no;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
