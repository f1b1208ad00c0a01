/*
 * Lists a meeting's comments, one row each with the comment text and its elapsed time since
 * creation, separated by divider lines. setData swaps the backing list and redraws all rows.
 * onBindViewHolder hides the divider on the last row.
 */
package social.aan.app.au.activity.meeting.comments;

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

import social.aan.app.au.tools.Utils;

public class MeetingCommentsAdapter extends RecyclerView.Adapter<MeetingCommentsAdapter.ViewHolder> {

    /**
     * Null until setData is called; getItemCount then reports zero rows, so onBindViewHolder never
     * reads it while null.
     */
    private ArrayList<Comment> meetingCommentArrayList;
    private Context context;

    public MeetingCommentsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Comment comment = meetingCommentArrayList.get(position);

        // The divider is hidden only on the final row. With one comment that is position 0; with
        // three it is position 2, while rows 0 and 1 keep theirs. It is set on every bind because
        // holders are recycled.
        if (meetingCommentArrayList.size() == 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            if (position == meetingCommentArrayList.size() - 1) {
                holder.vLine.setVisibility(View.GONE);
            } else {
                holder.vLine.setVisibility(View.VISIBLE);
            }
        }

        holder.tvComment.setText(comment.getComment());
        holder.tvTimeAgo.setText(Utils.timePassed(comment.getCreatedAt()));
    }

    @Override
    public int getItemCount() {
        return meetingCommentArrayList != null ? meetingCommentArrayList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvComment)
        AppCompatTextView tvComment;
        @BindView(R.id.vLine)
        View vLine;
        @BindView(R.id.tvTimeAgo)
        AppCompatTextView tvTimeAgo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the given list reference as is and redraws all rows.
     */
    public void setData(ArrayList<Comment> meetingCommentArrayList) {
        this.meetingCommentArrayList = meetingCommentArrayList;
        notifyDataSetChanged();
    }
}
