/*
 * Row holder showing one Comment with its author's avatar, full name, relative creation time and
 * text. The constructor binds the four views and bind fills them. bind expects the comment's user
 * and that user's image to be non-null, since both are read without checks.
 */
package social.aan.app.au.activity.meeting.comments;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.tools.Utils;
import social.aan.app.ui.Components.CircleImageView;

public class MeetingParticipantCommentViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.img_user)
    CircleImageView img_user;
    @BindView(R.id.txt_name)
    AppCompatTextView txt_name;
    @BindView(R.id.txt_date)
    AppCompatTextView txt_date;
    @BindView(R.id.txt_comment)
    AppCompatTextView txt_comment;


    public MeetingParticipantCommentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Comment comment) {

        Utils.setImage(img_user, comment.getUser().getImage().getOriginal(), R.drawable.item_user_avatar, R.drawable.item_user_avatar, R.drawable.item_user_avatar);

        // First name and last name are joined by a single space.
        txt_name.setText(comment.getUser().getName() + " " + comment.getUser().getLastName());
        txt_date.setText(Utils.timePassed(comment.getCreatedAt()));
        txt_comment.setText(comment.getComment());
    }
}
