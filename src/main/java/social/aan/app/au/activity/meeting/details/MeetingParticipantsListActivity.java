/*
 * Shows the list of users for one meeting session, loaded from the server once when the screen is
 * created. Callers build the launching Intent with getIntent, and onCreate reads back the mode,
 * session id, lesson id and holder flag from it. The mode chooses the toolbar title and is also
 * sent with the request. onCreate binds the views, sets up the toolbar and a vertical RecyclerView
 * backed by MeetingParticipantsListAdapter, then starts the request. A successful response hands
 * the user list to the adapter, and the loading indicator shown for the call is hidden in both the
 * response and failure callbacks.
 */
package social.aan.app.au.activity.meeting.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.meeting.ParticipantResponse;
import social.aan.app.au.model.User;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class MeetingParticipantsListActivity extends BaseActivity {
    /**
     * The mode values are not mapped here; they go to the server unchanged as the last argument of
     * the list request.
     */
    public static final String KEY_MODE = "KEY_MODE";
    public static final int MODE_PARTICIPANTS = 1;
    public static final int MODE_UNKNOWN = 4;
    public static final int MODE_INVITED = 5;
    public static final String KEY_SESSION_ID_MEETING = "KEY_SESSION_ID_MEETING";
    public static final String KEY_IS_HOLDER_PARTICIPANT_ACTIVITY = "KEY_IS_HOLDER_PARTICIPANT_ACTIVITY";
    public static final String KEY_LESSONID = "key_lessionId";

    @BindView(R.id.toolbar)
    RelativeLayout holderToolbar;
    @BindView(R.id.btn_back)
    AppCompatImageView btn_back;

    @BindView(R.id.rcv)
    RecyclerView recyclerView;

    private MeetingParticipantsListAdapter mMeetingParticipantsListAdapter;

    private MyError errorResponse;
    private int mode;
    private int sessionId;
    private int lessionId;
    private boolean isHolder;
    private ArrayList<User> participants;
    private ApplicationLoader applicationLoader;

    /**
     * Packs the four values under the same KEY_ constants that onCreate reads, so the keys must
     * stay identical on both sides.
     */
    public static Intent getIntent(Context context, int mode, int sessionId, int lessionId, boolean isHolder) {
        Intent intent = new Intent(context, MeetingParticipantsListActivity.class);
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_SESSION_ID_MEETING, sessionId);
        intent.putExtra(KEY_LESSONID, lessionId);
        intent.putExtra(KEY_IS_HOLDER_PARTICIPANT_ACTIVITY, isHolder);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_participants_list);
        ButterKnife.bind(this);

        Intent intent = this.getIntent();
        applicationLoader = (ApplicationLoader) getApplicationContext();
        // Missing extras fall back to defaults: the mode becomes MODE_PARTICIPANTS, both ids
        // become 0 and the holder flag becomes false.
        mode = intent.getIntExtra(KEY_MODE, MODE_PARTICIPANTS);
        sessionId = intent.getIntExtra(KEY_SESSION_ID_MEETING, 0);

        lessionId = intent.getIntExtra(KEY_LESSONID,0);
        isHolder = intent.getBooleanExtra(KEY_IS_HOLDER_PARTICIPANT_ACTIVITY, false);

        setToolbar();

        // The adapter gets lessionId and isHolder up front because every bound row uses them for
        // its delete icon and the delete request.
        mMeetingParticipantsListAdapter = new MeetingParticipantsListAdapter(applicationLoader,lessionId,isHolder);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mMeetingParticipantsListAdapter);

        // The request starts only after the adapter is attached, so setData in the response
        // callback always has an adapter to fill.
        getMeetingParticipantsInvitedList();
    }

    private void setToolbar() {

        AppCompatTextView txt_header = findToolbar(holderToolbar);
        // Any mode other than MODE_UNKNOWN (4) or MODE_INVITED (5), including 1 or an unknown
        // value, falls through to the default title.
        switch (mode) {
            case MODE_UNKNOWN:
                txt_header.setText("\u0646\u0627\u0645\u0639\u0644\u0648\u0645");
                break;
            case MODE_INVITED:
                txt_header.setText("\u062f\u0639\u0648\u062a\u200c\u0634\u062f\u06af\u0627\u0646");
                break;
            case MODE_PARTICIPANTS:
            default:
                txt_header.setText("\u0634\u0631\u06a9\u062a\u200c\u06a9\u0646\u0646\u062f\u06a9\u0627\u0646");
        }
        // The button is looked up again inside the toolbar and replaces the view ButterKnife
        // bound; tapping it closes the screen through onBackPressed.
        btn_back = findBack(holderToolbar);
        btn_back.setVisibility(View.VISIBLE);
        btn_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_white));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
    private void getMeetingParticipantsInvitedList() {
        showLoading();
        // The service is built with the app's access token, and the call sends the current
        // university user's id and type together with sessionId and mode.
        Apis apiService = ServiceGenerator.createServiceWithAccessToken(Apis.class, (ApplicationLoader) getApplicationContext());
        Call<ParticipantResponse> call = apiService.getEventMeetingParticipantInvitedList(((ApplicationLoader) getApplicationContext()).getUniversityUser().getId(),
                ((ApplicationLoader) getApplicationContext()).getUniversityUser().getType(), sessionId, mode);
        call.enqueue(new retrofit2.Callback<ParticipantResponse>() {
            @Override
            public void onResponse(Call<ParticipantResponse> call, Response<ParticipantResponse> response) {
                hideLoading();
                // Rows are shown only when the status is successful and a body is present; the
                // adapter then stores or appends the list returned by getData.
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("yes", "yes");
                    participants = response.body().getData();
                    mMeetingParticipantsListAdapter.setData(participants);
                } else if (response.errorBody() != null) {
                    JsonParser parser = new JsonParser();
                    try {
                         JsonElement mJson =  parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    } catch (JsonParseException e2) {
                        e2.printStackTrace();
                    }
                    MyError result = errorResponse;
                }
            }

            @Override
            public void onFailure(Call<ParticipantResponse> call, Throwable t) {
                // On a network failure the indicator is hidden and the list keeps whatever it
                // already showed.
                hideLoading();
            }
        });
    }

    private void showLoading() {
        showDefaultLoading();
    }

    private void hideLoading() {
        dismissDefaultLoading();
    }
}
