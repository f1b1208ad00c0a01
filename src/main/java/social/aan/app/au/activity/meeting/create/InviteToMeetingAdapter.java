package social.aan.app.au.activity.meeting.create;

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

import social.aan.app.au.model.User;

/**
 * Lists the people invited to a meeting by name and phone number, each with a delete icon that
 * reports the row to the InviteToMeetingInterface.
 */
public class InviteToMeetingAdapter extends RecyclerView.Adapter<InviteToMeetingAdapter.ViewHolder> {

    private Context context;
    private InviteToMeetingInterface inviteToMeetingInterface;
    private ArrayList<User> users = new ArrayList<>();

    public InviteToMeetingAdapter(Context context, InviteToMeetingInterface inviteToMeetingInterface) {
        this.context = context;
        this.inviteToMeetingInterface = inviteToMeetingInterface;
    }

    public void setData(ArrayList<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite_to_meeting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final User user = users.get(position);
        holder.txt_name.setText(user.getName());
        holder.txt_phone.setText(user.getPhoneNumber());
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteToMeetingInterface.deleteUser(holder.getAdapterPosition(), user);
            }
        });
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        AppCompatTextView txt_name;
        @BindView(R.id.txt_phone)
        AppCompatTextView txt_phone;
        @BindView(R.id.ivDelete)
        AppCompatImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
