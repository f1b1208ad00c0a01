/*
 * Adapter for meeting participants that shows each user's name, or their phone number when no name
 * is set, together with an avatar. For the meeting holder it also shows a delete icon that asks
 * for confirmation and then sends a removal request. The activity supplies rows through setData.
 * The context is captured in onCreateViewHolder and later used both for the confirmation dialog
 * and for casting to the activity to toggle its loading indicator. After a successful deletion the
 * user is removed from the local list and the whole list is redrawn.
 */
package social.aan.app.au.activity.meeting.details;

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

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

import social.aan.app.au.activity.meeting.delete.EraseMeetingCallBack;
import social.aan.app.au.activity.meeting.delete.EraseMeetingDialog;
import social.aan.app.au.model.User;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;
import social.aan.app.ui.Components.CircleImageView;

public class MeetingParticipantsListAdapter extends RecyclerView.Adapter<MeetingParticipantsListAdapter.MeetingParticipantsListViewHolder> {
    /**
     * Stays null until the first onCreateViewHolder, so the dialog and loading helpers only work
     * once rows have been created.
     */
    private Context context;
    private ArrayList<User> participants;
    private ApplicationLoader applicationLoader;
    private int lessionId;
    private boolean isHolder;
    private MyError errorResponse;


    /**
     * participants starts out null, so the list shows zero rows until setData is called.
     */
    public MeetingParticipantsListAdapter(ApplicationLoader application, int lessionId,boolean isHolderActivity) {
        this.applicationLoader = application;
        this.lessionId = lessionId;
        this.isHolder = isHolderActivity;
    }

    @Override
    public MeetingParticipantsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View item = LayoutInflater.from(context).inflate(R.layout.item_meeting_participant, parent, false);
        return new MeetingParticipantsListViewHolder(item);
    }

    @Override
    public void onBindViewHolder(MeetingParticipantsListViewHolder holder, int position) {
        final User participant = participants.get(position);

        // A null or empty name falls back to the phone number; for example, a name of "" with a
        // phone number shows the number.
        if (participant.getName() == null || participant.getName().equals("")) {
            holder.txt_name.setText(participant.getPhoneNumber());
        }else {
            holder.txt_name.setText(participant.getName());
        }

        // The image is only set when an original image exists; otherwise the placeholder is shown.
        if (participant.getImage() != null && participant.getImage().getOriginal() != null) {
            Utils.setImage(holder.img_user, participant.getImage().getOriginal(),
                    R.drawable.item_change_avatar_place_holder, R.drawable.item_change_avatar_place_holder, R.drawable.item_change_avatar_place_holder);
        } else {
            holder.img_user.setImageResource(R.drawable.item_change_avatar_place_holder);
        }

        // The callback captures this row's participant, so a confirmed delete targets the user
        // bound here, not whatever the holder shows later.
        EraseMeetingCallBack eraseMeetingCallBack = new EraseMeetingCallBack() {
            @Override
            public void confirmationErase(boolean isConfirmed) {
                if(isConfirmed){
                    deleteParticipants(lessionId,participant);
                }
            }
        };
        // Only the meeting's holder may remove a participant, after confirming it.
        holder.ivDelete.setVisibility(isHolder ? View.VISIBLE : View.GONE);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is given the callback, so the user's choice comes back through
                // confirmationErase, and only a confirmation triggers the request.
                new EraseMeetingDialog(context, eraseMeetingCallBack, "حذف", "آیا از حذف این شرکت‌کننده مطمئن هستید؟", "حذف", "بازگشت");
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return participants != null ? participants.size() : 0;
    }

    /**
     * The first call keeps the given list itself, so the activity and adapter share it; later
     * calls append, for example 3 rows then 2 more gives 5.
     */
    public void setData(ArrayList<User> data) {
        if (participants != null) {
            participants.addAll(data);
        } else {
            participants = data;
        }
        notifyDataSetChanged();
    }

    private void deleteParticipants(int lessionId,final User participant) {
        showLoading();
        Apis mService = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        // The request sends the lesson id stored by the constructor and the participant's id.
        Call<ResponseBody> call = mService.deleteParticipant(this.lessionId,participant.getId());
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    // List.remove(Object) drops the first element equal to participant;
                    // notifyDataSetChanged then redraws all rows.
                    participants.remove(participant);
                    notifyDataSetChanged();
                } else {
                    // The error body is parsed into MyError; read or parse failures are only
                    // printed.
                    JsonParser parser = new JsonParser();
                    try {
                        JsonElement mJson =  parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    } catch (JsonParseException e1) {
                        e1.printStackTrace();
                    }
                    MyError result = errorResponse;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure only the indicator is hidden, and the participant stays in
                // the list.
                hideLoading();
            }
        });
    }

    /**
     * The cast holds only when the context comes from a RecyclerView hosted by
     * MeetingParticipantsListActivity.
     */
    private void showLoading() {
        ((MeetingParticipantsListActivity) context).showDefaultLoading();
    }

    private void hideLoading() {

        ((MeetingParticipantsListActivity) context).dismissDefaultLoading();
    }

    /**
     * Fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    class MeetingParticipantsListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        AppCompatTextView txt_name;
        @BindView(R.id.img_user)
        CircleImageView img_user;
        @BindView(R.id.ivDelete)
        AppCompatImageView ivDelete;

        public MeetingParticipantsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
