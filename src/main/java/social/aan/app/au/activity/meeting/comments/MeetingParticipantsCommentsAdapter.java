/*
 * Supplies the rows for the participant comments list. Each row inflates
 * item_meeting_participant_comment and passes its Comment to the view holder's bind. The list
 * stays null until setData runs, and until then getItemCount reports zero rows.
 */
package social.aan.app.au.activity.meeting.comments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.meetap.dev.R;

import java.util.ArrayList;

public class MeetingParticipantsCommentsAdapter extends RecyclerView.Adapter<MeetingParticipantCommentViewHolder> {

    private ArrayList<Comment> mComments = null;


    @Override
    public MeetingParticipantCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only for layout parameters.
        View itemView = layoutInflater.inflate(R.layout.item_meeting_participant_comment, parent, false);
        return new MeetingParticipantCommentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MeetingParticipantCommentViewHolder holder, int position) {
        holder.bind(mComments.get(position));
    }

    @Override
    public int getItemCount() {
        // With no data yet there are zero rows, so onBindViewHolder is never called against a null
        // list.
        return (mComments != null) ? mComments.size() : 0;
    }

    /**
     * The first call keeps the passed list itself; later calls append to it, e.g. 2 comments and
     * then 3 give 5 rows.
     */
    public void setData(ArrayList<Comment> comments) {
        if (this.mComments != null) {
            this.mComments.addAll(comments);
        } else {
            this.mComments = comments;
        }
    }
}
