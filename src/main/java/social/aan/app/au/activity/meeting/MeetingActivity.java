/*
 * Shows the signed-in university user's meetings one week at a time, fetched through Retrofit and
 * shown in a RecyclerView grouped by calendar day. onResume and pull-to-refresh request the
 * default week. The arrow buttons request the week after or before the last loaded one, using
 * values held in sessionEvent. Each successful response replaces sessionEvent, shifts
 * currentWeekIndex, retitles the header and hands the day groups from prepareData to
 * MeetingDayAdapter. While a request is pending the arrows are disabled and a loading view is
 * shown, and both callbacks undo this.
 */
package social.aan.app.au.activity.meeting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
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
import com.google.gson.JsonParser;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.attendance.student.AttendanceQrCodeActivity;
import social.aan.app.au.activity.attendance.student.list.AttendanceStudentListActivity;
import social.aan.app.au.activity.meeting.create.CreateMeetingActivity;
import social.aan.app.au.model.SessionEvent;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class MeetingActivity extends BaseActivity {

    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tvWeekTitle)
    AppCompatTextView tvWeekTitle;
    @BindView(R.id.ivNextWeek)
    AppCompatImageView ivNextWeek;
    @BindView(R.id.ivPreviousWeek)
    AppCompatImageView ivPreviousWeek;
    @BindView(R.id.rvPrivate)
    RecyclerView rvPrivate;
    @BindView(R.id.ivInviteMeeting)
    AppCompatImageView ivCreateMeeting;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.cvQr)
    CardView cvQr;

    private ApplicationLoader applicationLoader;
    /**
     * Offset in weeks from the week the default request returns, where 0 is that week. It changes
     * only after a successful response, so a failed arrow request leaves it unchanged.
     */
    int currentWeekIndex = 0;
    /**
     * Latest request started by getMeetingListAPI.
     */
    Call<MeetingListResponse> call;
    /**
     * Payload of the last successful response. It supplies the header date and the next and
     * previous week values the arrows send, so until the first load succeeds the arrows do
     * nothing.
     */
    private SessionEvent sessionEvent;
    /**
     * Meetings of the loaded week split into per-day lists, as built by prepareData.
     */
    private ArrayList<ArrayList<SessionEventData>> meetingArrayList;
    private MeetingDayAdapter meetingDayAdapter;
    /**
     * Error body of the last unsuccessful response, parsed as MyError. It is left unchanged when
     * parsing throws.
     */
    private MyError errorResponse;

    /**
     * Intent that opens this screen; it carries no extras.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, MeetingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting);
        ButterKnife.bind(this);

        applicationLoader = ((ApplicationLoader) getApplicationContext());
        setToolbar();
        setListeners();
        setRecyclerView();
        setUpullToRefresh();
        if (sessionEvent != null && meetingArrayList.size() < 1)
            swipeRefresh.setEnabled(false);
    }

    /**
     * Pull-to-refresh drops the loaded day groups and resets the week offset to 0 before asking
     * for the default week, so the header returns to its current-week form.
     */
    private void setUpullToRefresh() {

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (meetingArrayList != null)
                    meetingArrayList.clear();
                currentWeekIndex = 0;
                getMeetingListAPI(AttendanceStudentListActivity.StudentListApiMode.DEFAULT);
            }
        });
    }

    /**
     * Arrow clicks only start a request; the week offset moves later, in onResponse. The create
     * button opens CreateMeetingActivity with no meeting, and onResume reloads the list when the
     * user comes back.
     */
    private void setListeners() {
        ivNextWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMeetingListAPI(AttendanceStudentListActivity.StudentListApiMode.NEXT);
            }
        });
        ivPreviousWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMeetingListAPI(AttendanceStudentListActivity.StudentListApiMode.PREVIOUS);
            }
        });
        cvQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AttendanceQrCodeActivity.getIntent(MeetingActivity.this,AttendanceQrCodeActivity.QR_MEETING,true));
            }
        });
        ivCreateMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CreateMeetingActivity.getIntent(MeetingActivity.this,null));
            }
        });
    }

    /**
     * Sets the fixed toolbar title and makes the toolbar's back control act like the system back
     * key.
     */
    private void setToolbar() {
        findToolbar(toolbar).setText("جلسات");

        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setRecyclerView() {
        rvPrivate.setLayoutManager(new LinearLayoutManager(this));
        meetingDayAdapter = new MeetingDayAdapter(this);

        rvPrivate.setAdapter(meetingDayAdapter);
    }

    /**
     * Chooses the request by mode. NEXT and PREVIOUS send sessionEvent's next or previous week as
     * the start, and any other mode asks for the default week. The user id and type are read from
     * the application's university user on every call.
     */
    private void getMeetingListAPI(AttendanceStudentListActivity.StudentListApiMode studentListApiMode) {
        // A week step needs the values of a loaded week, so while sessionEvent is null only the
        // default request goes ahead.
        if (studentListApiMode != AttendanceStudentListActivity.StudentListApiMode.DEFAULT && sessionEvent == null)
            return;
        // The arrows stay disabled until a callback runs, so a second step cannot start while one
        // is pending.
        disableButtons();
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        if (studentListApiMode == AttendanceStudentListActivity.StudentListApiMode.NEXT)
            call = apis.getMeetingParticipantListWithStart(applicationLoader.getUniversityUser().getId()
                    , applicationLoader.getUniversityUser().getType(), sessionEvent.getNextWeek());
        else if (studentListApiMode == AttendanceStudentListActivity.StudentListApiMode.PREVIOUS)
            call = apis.getMeetingParticipantListWithStart(applicationLoader.getUniversityUser().getId()
                    , applicationLoader.getUniversityUser().getType(), sessionEvent.getPreviousWeek());
        else
            call = apis.getMeetingParticipantList(applicationLoader.getUniversityUser().getId()
                    , applicationLoader.getUniversityUser().getType());

        showLoading();
        // The swipe spinner stops here, and the indicator from showLoading covers the wait
        // instead.
        swipeRefresh.setRefreshing(false);
        call.enqueue(new Callback<MeetingListResponse>() {
            @Override
            public void onResponse(Call<MeetingListResponse> call, Response<MeetingListResponse> response) {
                enableButtons();
                hideLoading();
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {

                    sessionEvent = response.body().getData();
                    // Example: offset 0 with mode NEXT gives 1, and PREVIOUS from there gives 0
                    // again. DEFAULT leaves the value alone, and every caller of DEFAULT has
                    // already set it to 0.
                    currentWeekIndex = currentWeekIndex + (studentListApiMode == AttendanceStudentListActivity.StudentListApiMode.NEXT ? 1 : studentListApiMode == AttendanceStudentListActivity.StudentListApiMode.PREVIOUS ? -1 : 0);
                    String weekTitle = "";
                    // Only the offset-0 week gets the extra label, with its date in parentheses.
                    // Other weeks show the date alone, formatted by
                    // Utils.convertDateToPersianDate.
                    if (currentWeekIndex == 0) {
                        weekTitle = " هفته جاری (" + Utils.convertDateToPersianDate(sessionEvent.getCurrentWeek()) + ")";
                    } else {
                        weekTitle = "" + Utils.convertDateToPersianDate(sessionEvent.getCurrentWeek());
                    }
                    tvWeekTitle.setText(weekTitle);
                    if (meetingArrayList == null)
                        meetingArrayList = new ArrayList<>();
                    // The grouped list replaces the previous one entirely, and the adapter
                    // receives the new reference.
                    meetingArrayList = prepareData(sessionEvent.getMeetings());
                    meetingDayAdapter.setData(meetingArrayList);
                } else {
                    // On an error status the error body is parsed as JSON into MyError. A missing
                    // body or malformed JSON is caught and only printed, which keeps the earlier
                    // errorResponse.
                    JsonParser parser = new JsonParser();
                    try {
                        //get error response
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MyError error = errorResponse;
                }
            }

            @Override
            public void onFailure(Call<MeetingListResponse> call, Throwable t) {
                Log.i("tttttt", "onResponse: " + t);
                hideLoading();
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);
                enableButtons();
            }
        });
    }
    private void disableButtons() {
        ivNextWeek.setEnabled(false);
        ivPreviousWeek.setEnabled(false);
    }

    private void enableButtons() {
        ivNextWeek.setEnabled(true);
        ivPreviousWeek.setEnabled(true);

    }

    private void showLoading() {
        showDefaultLoading();
    }

    private void hideLoading() {
        dismissDefaultLoading();
    }

    /**
     * Groups meetings into runs that share a date part, comparing each item only with the next
     * one, so the input must already be ordered by date to give one group per day. Example: dates
     * A, A, B, A give [[A, A], [B], [A]]. The last item always closes the current group, and an
     * empty input gives an empty result.
     */
    private ArrayList<ArrayList<SessionEventData>> prepareData(ArrayList<SessionEventData> meetings) {
        ArrayList<ArrayList<SessionEventData>> ret = new ArrayList<>();
        ArrayList<SessionEventData> data = new ArrayList<>();
        int i =0;
        while (i < meetings.size()) {
            int nextIndex = i + 1;
            if (nextIndex >= meetings.size()) {
                data.add(meetings.get(i));
                ret.add(data);
            }
            else if (justDate(meetings.get(i).getDatetime()).equals(justDate(meetings.get(nextIndex).getDatetime()))) {
                data.add(meetings.get(i));
            } else {
                data.add(meetings.get(i));
                ret.add(data);
                data = new ArrayList<>();
            }
            i = nextIndex;
        }
        return ret;
    }

    /**
     * Returns the part before the space when the value splits into exactly two pieces, a date and
     * a time. Any other form yields an empty string, so two such values count as the same day.
     */
    private String justDate(String datetime) {
        String[] split = datetime.split(" ");
        if (split.length == 2)
            return split[0];
        return "";
    }

    /**
     * Each return to the screen, including after creating a meeting, resets the offset and reloads
     * the default week.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentWeekIndex = 0;
        getMeetingListAPI(AttendanceStudentListActivity.StudentListApiMode.DEFAULT);
    }
}
