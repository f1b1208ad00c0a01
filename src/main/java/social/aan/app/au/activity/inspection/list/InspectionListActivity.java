/*
 * Lists the university user's meetings week by week in per-day groups, with buttons to step to the
 * next or previous week, pull-to-refresh, and a card that opens the QR screen in inspection mode.
 * Every load goes through getInspectionsListApi, which picks the request by mode and disables the
 * week buttons while it runs. On success it stores the returned SessionEvent, updates the week
 * index and title, and hands prepareData's day groups to the adapter. The last SessionEvent
 * supplies the next and previous week starts, so stepping weeks depends on an earlier successful
 * load; onResume reloads the current week each time the screen returns.
 */
package social.aan.app.au.activity.inspection.list;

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
import social.aan.app.au.activity.meeting.MeetingListResponse;
import social.aan.app.au.model.SessionEvent;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class InspectionListActivity extends BaseActivity {

    @BindView(R.id.ivNextWeek)
    AppCompatImageView ivNextWeek;
    @BindView(R.id.tvWeekTitle)
    AppCompatTextView tvWeekTitle;
    @BindView(R.id.ivPreviousWeek)
    AppCompatImageView ivPreviousWeek;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cvQr)
    CardView cvQr;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private InspectionListAdapter inspectionListAdapter;
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;

    /**
     * Day groups shown by the adapter; each inner list holds consecutive meetings that share a
     * date.
     */
    private ArrayList<ArrayList<SessionEventData>> arrayList;
    Call<MeetingListResponse> call;
    private MyError errorResponse;
    private SessionEvent sessionEvent;
    /**
     * Offset in weeks from the current week, changed only on a successful response: 0 after a
     * DEFAULT load, +1 per NEXT, -1 per PREVIOUS. NEXT, NEXT, PREVIOUS gives 1.
     */
    int currentWeekIndex = 0;
    private ApplicationLoader applicationLoader;

    public static Intent getIntent(Context context) {
        return new Intent(context, InspectionListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_list);
        ButterKnife.bind(this);
        applicationLoader = (ApplicationLoader) getApplicationContext();
        setToolbar();
        setListeners();
        setRecyclerView();
        setUpullToRefresh();
        if (sessionEvent != null && arrayList.size() < 1) {
            swipeRefresh.setEnabled(false);
        }
    }

    private void setUpullToRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull-to-refresh reloads the current week, which resets currentWeekIndex to 0.
            @Override
            public void onRefresh() {
                if (arrayList != null) {
                    arrayList.clear();
                }
                getInspectionsListApi(AttendanceStudentListActivity.StudentListApiMode.DEFAULT);
            }
        });
    }

    private void setListeners() {
        ivNextWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInspectionsListApi(AttendanceStudentListActivity.StudentListApiMode.NEXT);
            }
        });
        ivPreviousWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInspectionsListApi(AttendanceStudentListActivity.StudentListApiMode.PREVIOUS);
            }
        });
        cvQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AttendanceQrCodeActivity.getIntent(InspectionListActivity.this, AttendanceQrCodeActivity.QR_INSPECTION, false));
            }
        });
    }

    private void setToolbar() {
        // The toolbar title is a fixed text; the back arrow defers to onBackPressed.
        findToolbar(toolbar).setText("امتحانات");
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        inspectionListAdapter = new InspectionListAdapter(this);
        rv.setAdapter(inspectionListAdapter);
    }

    private void getInspectionsListApi(AttendanceStudentListActivity.StudentListApiMode studentListApiMode) {
        // Next and previous week starts come from the last SessionEvent, so without one the
        // request falls back to a DEFAULT load of the current week.
        if (studentListApiMode != AttendanceStudentListActivity.StudentListApiMode.DEFAULT && sessionEvent == null) {
            getInspectionsListApi(AttendanceStudentListActivity.StudentListApiMode.DEFAULT);
            return;
        }
        // The week buttons stay disabled until onResponse or onFailure, so a second step cannot
        // start while this call is pending.
        disableButtons();
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        if (studentListApiMode == AttendanceStudentListActivity.StudentListApiMode.NEXT) {
            call = apis.getMeetingParticipantListWithStart(applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType(),sessionEvent.getNextWeek());
        } else if (studentListApiMode == AttendanceStudentListActivity.StudentListApiMode.PREVIOUS) {
            call = apis.getMeetingParticipantListWithStart(applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType(),sessionEvent.getPreviousWeek());
        } else {
            call = apis.getMeetingParticipantList(applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType());
        }
        showLoading();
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
                    // With a previous index of 2, NEXT gives 3 and PREVIOUS gives 1; DEFAULT
                    // always gives 0.
                    currentWeekIndex = studentListApiMode == AttendanceStudentListActivity.StudentListApiMode.NEXT ? currentWeekIndex + 1 : studentListApiMode == AttendanceStudentListActivity.StudentListApiMode.PREVIOUS ? currentWeekIndex - 1 : 0;
                    // Index 0 shows a current-week label with the Persian date in parentheses; any
                    // other index shows only the converted date of the returned week.
                    String currentWeekText = currentWeekIndex == 0 ? " هفته جاری (" + Utils.convertDateToPersianDate(sessionEvent.getCurrentWeek()) + ")" : "" + Utils.convertDateToPersianDate(sessionEvent.getCurrentWeek());
                    tvWeekTitle.setText(currentWeekText);
                    if (arrayList == null) {
                        arrayList = new ArrayList<>();
                    }
                    arrayList = prepareData(sessionEvent.getMeetings());
                    inspectionListAdapter.setData(arrayList);
                } else {
                    // On an HTTP error the list and title keep their previous contents; the error
                    // body is parsed into MyError, and a failure to read or parse it is only
                    // printed.
                    JsonParser parser = new JsonParser();
                    try {
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
     * Meetings are expected in date order, so entries from the same day sit next to each other.
     * Each meeting is compared with the next by date; the group closes when the date changes or at
     * the last element. For dates D1, D1, D2 the result is [[m0, m1], [m2]]; an empty list yields
     * an empty result.
     */
    private ArrayList<ArrayList<SessionEventData>> prepareData(ArrayList<SessionEventData> meetings) {
        ArrayList<ArrayList<SessionEventData>> result = new ArrayList<>();
        ArrayList<SessionEventData> temp = new ArrayList<>();
        for (int i = 0; i < meetings.size(); i++) {
            if (i + 1 >= meetings.size()) {
                temp.add(meetings.get(i));
                result.add(temp);
            } else if (justDate(meetings.get(i).getDatetime()).equals(justDate(meetings.get(i + 1).getDatetime()))) {
                temp.add(meetings.get(i));
            } else {
                temp.add(meetings.get(i));
                result.add(temp);
                temp = new ArrayList<>();
            }
        }
        return result;
    }

    /**
     * Returns the part before the single space of "<date> <time>"; any other shape returns "", so
     * neighbouring meetings with unsplittable datetimes fall into one group.
     */
    private String justDate(String datetime) {
        String[] exploded = datetime.split(" ");
        if (exploded.length == 2) return exploded[0];
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        getInspectionsListApi(AttendanceStudentListActivity.StudentListApiMode.DEFAULT);
    }
}
