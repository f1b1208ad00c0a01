/*
 * Shows a student's weekly attendance sessions, loaded from the server and split into private and
 * public lists grouped by date. onCreate binds the views, wires the listeners and builds both
 * adapters, and setRecyclerView then fires the first DEFAULT request; the week arrows and
 * pull-to-refresh trigger later requests. getListAPI picks the endpoint by mode. On success it
 * stores the returned SessionEvent in studentListData, whose next and previous week values drive
 * the following NEXT or PREVIOUS request, then updates currentWeekIndex and the week title and
 * feeds each list through prepareData into its adapter.
 */
package social.aan.app.au.activity.attendance.student.list;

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
import android.widget.LinearLayout;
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
import social.aan.app.au.model.SessionEvent;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

@SuppressWarnings("SpellCheckingInspection")
public class AttendanceStudentListActivity extends BaseActivity {
    /**
     * Holds the most recent request and is reassigned on every getListAPI call.
     */
    Call<StudentDataListResponse> call;
    private ApplicationLoader applicationLoader;
    /**
     * Payload of the last successful response, null until then; NEXT and PREVIOUS read their week
     * start from it, so getListAPI falls back to DEFAULT while it is null.
     */
    private SessionEvent studentListData;
    private AttendanceStudentListAdapter attendanceStudentListPrivateAdapter;
    private AttendanceStudentListAdapter attendanceStudentListPublicAdapter;
    /**
     * Sessions split into per-date sublists by prepareData, replaced wholesale on each successful
     * response.
     */
    private ArrayList<ArrayList<SessionEventData>> privateArrayList;
    private ArrayList<ArrayList<SessionEventData>> publicArrayList;
    private MyError errorResponse;
    /**
     * Offset in weeks from the current week: +1 per successful NEXT, -1 per successful PREVIOUS,
     * reset to 0 on pull-to-refresh; NEXT, NEXT, PREVIOUS leaves it at 1.
     */
    int currentWeekIndex=0;


    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tvPrivateTitle)
    AppCompatTextView tvPrivateTitle;
    @BindView(R.id.tvPublicTitle)
    AppCompatTextView tvPublicTitle;
    @BindView(R.id.tvWeekTitle)
    AppCompatTextView tvWeekTitle;
    @BindView(R.id.ivNextWeek)
    AppCompatImageView ivNextWeek;
    @BindView(R.id.ivPreviousWeek)
    AppCompatImageView ivPreviousWeek;
    @BindView(R.id.rvPrivate)
    RecyclerView rvPrivate;
    @BindView(R.id.rvPublic)
    RecyclerView rvPublic;
    @BindView(R.id.cvQr)
    CardView cvQr;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.llEvents)
    LinearLayout llEvents;

    public AttendanceStudentListActivity() {

    }

    /**
     * Plain intent with no extras; the activity needs no input because it reads the user from
     * ApplicationLoader.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, AttendanceStudentListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendnce_student_list);
        // Binding must come before the setup calls below, since each of them touches bound views;
        // setRecyclerView creates both adapters before it starts the request whose callback fills
        // them.
        ButterKnife.bind(this);
        applicationLoader = (ApplicationLoader) getApplicationContext();
        setToolbar();
        setListeners();
        setRecyclerView();
        setUpPullToRefresh();
        Log.e("AttendanceStudentList", "onCreate");
        // Pull-to-refresh is turned off only when data already exists and both grouped lists are
        // empty; onResponse and onFailure turn it back on.
        if (studentListData != null)
            if (privateArrayList.size() < 1 && publicArrayList.size() < 1) {
                swipeRefresh.setEnabled(false);
            }

        // The section titles and the public list start hidden and nothing in this class shows them
        // again, so only the private list is displayed.
        tvPrivateTitle.setVisibility(View.GONE);
        tvPublicTitle.setVisibility(View.GONE);
        rvPublic.setVisibility(View.GONE);
    }

    private void setUpPullToRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the lists and zeroing the index before a DEFAULT reload makes the title
                // show the current-week label again.
                if (privateArrayList != null) {
                    privateArrayList.clear();
                }
                currentWeekIndex=0;
                if (publicArrayList != null) {
                    publicArrayList.clear();
                }
                getListAPI(StudentListApiMode.DEFAULT);
            }
        });
    }


    private void setListeners() {
        ivNextWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListAPI(StudentListApiMode.NEXT);
            }
        });
        ivPreviousWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListAPI(StudentListApiMode.PREVIOUS);
            }
        });
        cvQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the QR screen in QR_ATTENDANCE mode with its boolean flag set to false.
                startActivity(AttendanceQrCodeActivity.getIntent(AttendanceStudentListActivity.this, AttendanceQrCodeActivity.QR_ATTENDANCE, false));

            }
        });
    }


    private void setToolbar() {
        // Fixed title text; the back icon simply delegates to onBackPressed.
        findToolbar(toolbar).setText("حضور و غیاب");
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        rvPrivate.setLayoutManager(linearLayoutManager);
        attendanceStudentListPrivateAdapter = new AttendanceStudentListAdapter(this);
        rvPrivate.setAdapter(attendanceStudentListPrivateAdapter);

        LinearLayoutManager linearLayoutManagerPublic = new LinearLayoutManager(this);

        rvPublic.setLayoutManager(linearLayoutManagerPublic);
        attendanceStudentListPublicAdapter = new AttendanceStudentListAdapter(this);
        rvPublic.setAdapter(attendanceStudentListPublicAdapter);
        // The initial load starts here, after both adapters exist, so the callback's setData calls
        // have a target.
        getListAPI(StudentListApiMode.DEFAULT);
    }

    private void getListAPI(StudentListApiMode mApiMode) {
        // NEXT and PREVIOUS need the week values from a prior response, so with no data yet the
        // call is redone as DEFAULT and the index is not moved.
        if (mApiMode != StudentListApiMode.DEFAULT && studentListData == null) {
            getListAPI(StudentListApiMode.DEFAULT);
            return;
        }
        // The week arrows stay disabled until the callback runs, so repeated arrow taps cannot
        // start overlapping requests that would each shift currentWeekIndex.
        disableButtons();
        llEvents.setVisibility(View.GONE);
        Apis apiService = ServiceGenerator.createServiceWithAccessToken(
                Apis.class, applicationLoader
        );
        // NEXT and PREVIOUS send the adjacent week's start taken from the last response, while
        // DEFAULT calls a separate endpoint with no start value; all three send the user's id and
        // type.
        if (mApiMode == StudentListApiMode.NEXT) {
            call = apiService.getStudentLessonsWithStart(
                    applicationLoader.getUniversityUser()
                            .getId(),
                    applicationLoader.getUniversityUser().getType(), studentListData.getNextWeek());
        } else if (mApiMode == StudentListApiMode.PREVIOUS) {
            call = apiService.getStudentLessonsWithStart(
                    applicationLoader.getUniversityUser()
                            .getId(),
                    applicationLoader.getUniversityUser().getType(), studentListData.getPreviousWeek());
        } else {
            call = apiService.getStudentLessons(
                    applicationLoader.getUniversityUser()
                            .getId(),
                    applicationLoader.getUniversityUser().getType());
        }

        showLoading();
        // The swipe spinner is stopped at once because showLoading displays the app's own loader
        // instead.
        swipeRefresh.setRefreshing(false);
        call.enqueue(new Callback<StudentDataListResponse>() {
            @Override
            public void onResponse(Call<StudentDataListResponse> call, Response<StudentDataListResponse> response) {
                enableButtons();
                hideLoading();
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);
                // Success requires both a 2xx status and a non-null body; anything else goes to
                // the error branch.
                if (response.isSuccessful() && response.body() != null) {
                    llEvents.setVisibility(View.VISIBLE);
                    studentListData = response.body().getData();
                    Log.i("dana", "onResponse: "+studentListData);
                    // The index changes only here, on success, so a failed NEXT leaves it where it
                    // was.
                    currentWeekIndex = currentWeekIndex + (mApiMode == StudentListApiMode.NEXT ? 1
                            : mApiMode == StudentListApiMode.PREVIOUS ? -1 : 0);
                    String title = "";
                    // At index 0 the title wraps the converted date in a fixed label with
                    // parentheses; at any other index it is just the converted date.
                    title = currentWeekIndex == 0 ? " هفته جاری (" + Utils.convertDateToPersianDate(studentListData.getCurrentWeek()) + ")" : title + Utils.convertDateToPersianDate(studentListData.getCurrentWeek());
                    tvWeekTitle.setText(title);
                    if (privateArrayList == null) {
                        privateArrayList = new ArrayList<>();
                    }
                    // prepareData returns a fresh list, so this replaces the reference that was
                    // just created on the line above.
                    privateArrayList = prepareData(studentListData.getPrivates());
                    attendanceStudentListPrivateAdapter.setData(privateArrayList);

                    if (publicArrayList == null) {
                        publicArrayList = new ArrayList<>();
                    }
                    publicArrayList = prepareData(studentListData.getPublics());
                    attendanceStudentListPublicAdapter.setData(publicArrayList);
                } else {
                    // Parses the error body into MyError; any parse or read failure is only
                    // printed, and errorResponse then keeps whatever it held before.
                    JsonParser parser = new JsonParser();
                    try {
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) ;
                    else ;
                }
            }

            @Override
            public void onFailure(Call<StudentDataListResponse> call, Throwable t) {
                Log.i("tttttt", "onResponse: "+t);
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
     * DEFAULT loads the current week; NEXT and PREVIOUS move one week from the last loaded data.
     */
    public enum StudentListApiMode {
        DEFAULT, NEXT, PREVIOUS
    }

    // Groups consecutive sessions that fall on the same date
    private ArrayList<ArrayList<SessionEventData>> prepareData(ArrayList<SessionEventData> sessionEventData) {
        // Walks the list, comparing each session's date with the next one's: a match keeps adding
        // to the open group, a mismatch closes it, and the last item always closes it. Dates A,A,B
        // give [[A,A],[B]]; A,B,A give three groups, since only neighbours are merged. Empty input
        // returns an empty list, and null input throws a NullPointerException.
        ArrayList<ArrayList<SessionEventData>> arrayList = new ArrayList<>();
        ArrayList<SessionEventData> arrayItem = new ArrayList<>();
        for (int i = 0; i < sessionEventData.size(); i++) {
            if (i + 1 >= sessionEventData.size()) {
                arrayItem.add(sessionEventData.get(i));
                arrayList.add(arrayItem);
            } else {
                if (justDate(sessionEventData.get(i).getDatetime()).equals(justDate(sessionEventData.get(i + 1).getDatetime()))) {
                    arrayItem.add(sessionEventData.get(i));
                } else {
                    arrayItem.add(sessionEventData.get(i));
                    arrayList.add(arrayItem);
                    arrayItem = new ArrayList<>();
                }
            }
        }
        return arrayList;
    }

    private String justDate(String datetime) {
        // Splits on a single space, so "d t" yields "d"; any other shape yields "", which makes
        // all such sessions compare equal and fall into one group.
        String[] date = datetime.split(" ");

        if (date.length == 2) {
            return date[0];
        } else {
            return "";
        }
    }
}
