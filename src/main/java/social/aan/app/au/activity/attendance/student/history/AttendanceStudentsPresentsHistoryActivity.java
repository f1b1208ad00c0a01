/*
 * Shows the attendance history for one lesson. onCreate reads a StudentDetail, a SessionEventData,
 * a mode and a User from the launching Intent, fills the header from the session's lesson, and
 * then branches on the mode. In student mode the totals come from the passed StudentDetail, and a
 * request by lesson id fills only the list. In professor mode a request by lesson id and user id
 * returns a PresenceHistoryInfo that fills both the totals and the list. Each request shows the
 * shared loading dialog and hides it on every outcome; on an unsuccessful status it tries to turn
 * the error body into a MyError toast.
 */
package social.aan.app.au.activity.attendance.student.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.attendance.student.StudentDetail;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.model.User;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class AttendanceStudentsPresentsHistoryActivity extends BaseActivity {

    /**
     * Views are assigned by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tvCourse)
    AppCompatTextView tvCourse;
    @BindView(R.id.tvTime)
    AppCompatTextView tvTime;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.tvProfessor)
    AppCompatTextView tvProfessor;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvAbsenceValue)
    AppCompatTextView tvAbsenceValue;
    @BindView(R.id.tvNotPresentValue)
    AppCompatTextView tvNotPresentValue;
    @BindView(R.id.tvPresentValue)
    AppCompatTextView tvPresentValue;
    @BindView(R.id.tvPeriodValue)
    AppCompatTextView tvPeriodValue;

    /**
     * These Intent extra keys are written by getIntent and read back in onCreate, so both sides
     * must use the same constant.
     */
    public static final String KEY_PASS_STUDENT_DETAIL = "KEY_PASS_STUDENT_DETAIL";
    public static final String KEY_PASS_SESSION_EVENT_DATA_HISTORY = "KEY_PASS_SESSION_EVENT_DATA_HISTORY";
    public static final String KEY_PASS_MODE = "KEY_PASS_MODE";
    public static final String KEY_PASS_STUDENT_USER = "KEY_PASS_STUDENT_USER";

    /**
     * onCreate falls back to MODE_STUDENT when the extra is absent; any value other than these two
     * starts no request and fills no totals.
     */
    public static final int MODE_STUDENT = 1;
    public static final int MODE_PROFESSOR = 2;

    private int mode;

    private StudentDetail studentDetail;
    private SessionEventData sessionEventData;
    private AttendanceStudentsPresentsHistoryAdapter attendanceStudentsPresentsHistoryAdapter;
    private ApplicationLoader applicationLoader;
    /**
     * The last MyError parsed from an error body; both callbacks share this field.
     */
    private MyError errorResponse;
    private User user;
    /**
     * Assigned only in the professor callback, just before professorSetData reads it.
     */
    private PresenceHistoryInfo presenceHistoryInfo;

    /**
     * Builds the launch Intent for this screen; onCreate reads the three objects back with
     * getParcelableExtra and the mode with getIntExtra.
     */
    public static Intent getIntent(Context context, StudentDetail studentDetail, SessionEventData sessionEventData, int mode, User user) {
        Intent intent = new Intent(context, AttendanceStudentsPresentsHistoryActivity.class);
        intent.putExtra(KEY_PASS_STUDENT_DETAIL, studentDetail);
        intent.putExtra(KEY_PASS_SESSION_EVENT_DATA_HISTORY, sessionEventData);
        intent.putExtra(KEY_PASS_MODE, mode);
        intent.putExtra(KEY_PASS_STUDENT_USER, user);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_students_presents_history);
        // Must run after setContentView, because the views are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        // The cast requires the application object to be an ApplicationLoader; it is passed to
        // ServiceGenerator to build authenticated services.
        applicationLoader = (ApplicationLoader) getApplicationContext();
        studentDetail = getIntent().getParcelableExtra(KEY_PASS_STUDENT_DETAIL);
        sessionEventData = getIntent().getParcelableExtra(KEY_PASS_SESSION_EVENT_DATA_HISTORY);
        mode = getIntent().getIntExtra(KEY_PASS_MODE, MODE_STUDENT);
        user = getIntent().getParcelableExtra(KEY_PASS_STUDENT_USER);
        // setUpRecyclerView has to run before either request starts, because the callbacks call
        // setData on the adapter it creates. setData needs sessionEventData and its lesson to be
        // non-null.
        setToolbar();
        setUpRecyclerView();
        setData();

        // Student totals are set synchronously from the Intent data; the request that follows only
        // fills the list.
        if (mode == MODE_STUDENT) {
            Log.e("reza mode", "student");
            studentSetData();
            callAPIStudentPresenseDetails();
        } else if (mode == MODE_PROFESSOR) {
            Log.e("reza mode", "professor");
            callAPIProfessorPresenseDetails();
        }
    }

    private void setToolbar() {
        findToolbar(toolbar).setText("تاریخچه حضور و غیاب");
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setUpRecyclerView() {
        attendanceStudentsPresentsHistoryAdapter = new AttendanceStudentsPresentsHistoryAdapter(this,
                attendanceStudentsPresentsHistoryInterface);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(attendanceStudentsPresentsHistoryAdapter);
        // Turns off nested scrolling, so the RecyclerView does not dispatch nested scroll events
        // to a scrolling parent.
        rvList.setNestedScrollingEnabled(false);
    }

    /**
     * Fills the header fields common to both modes: course name, the time as "start - end", and
     * the session date converted by Utils.convertDateToPersianDate.
     */
    private void setData() {
        tvCourse.setText(sessionEventData.getLesson().getName());
        tvTime.setText(sessionEventData.getLesson().getStartTime() + " - " +
                sessionEventData.getLesson().getEndTime());
        tvDate.setText(Utils.convertDateToPersianDate(sessionEventData.getDatetime()));
    }

    private void studentSetData() {
        tvAbsenceValue.setText(studentDetail.getAbsent() + "");
        tvNotPresentValue.setText(studentDetail.getNotPresent() + "");
        tvPresentValue.setText(studentDetail.getPresent() + "");
        // The ints are added before the "" concatenation. For example, absent 2, not present 1 and
        // present 5 evaluate to 8, which is shown as "8".
        tvPeriodValue.setText(studentDetail.getAbsent() + studentDetail.getNotPresent() + studentDetail.getPresent() + "");

        // The label is the professor's first and last name joined by a space when the lesson has a
        // professor with a first name; otherwise it is "-".
        if (sessionEventData.getLesson().getProfessor() != null &&
                sessionEventData.getLesson().getProfessor().getName() != null) {
            tvProfessor.setText(sessionEventData.getLesson().getProfessor().getName() + " "
                    + sessionEventData.getLesson().getProfessor().getLastName());
        } else if (sessionEventData.getLesson().getProfessor() == null ||
                sessionEventData.getLesson().getProfessor().getName() == null) {
            tvProfessor.setText("-");
        }
    }

    /**
     * Same totals layout as studentSetData, but the counts come from the server response;
     * presenceHistoryInfo must be assigned before this runs.
     */
    private void professorSetData() {
        tvAbsenceValue.setText(presenceHistoryInfo.getAbsent() + "");
        tvNotPresentValue.setText(presenceHistoryInfo.getNotPresent() + "");
        tvPresentValue.setText(presenceHistoryInfo.getPresent() + "");
        tvPeriodValue.setText(presenceHistoryInfo.getAbsent() +
                presenceHistoryInfo.getNotPresent() +
                presenceHistoryInfo.getPresent() + "");

        tvProfessor.setText(user.getIdentificationNumber() + "");

        if (sessionEventData.getLesson().getProfessor() != null &&
                sessionEventData.getLesson().getProfessor().getName() != null) {
            tvProfessor.setText(sessionEventData.getLesson().getProfessor().getName() + " "
                    + sessionEventData.getLesson().getProfessor().getLastName());
        } else {
            tvProfessor.setText("-");
        }
    }

    /**
     * Student request keyed only by the session's lesson id. On success the returned list goes to
     * the adapter and the totals are left as they are.
     */
    public void callAPIStudentPresenseDetails() {
        showLoading();
        Call<StudentPresentHistoryResponse> call = ServiceGenerator.createServiceWithAccessToken(
                Apis.class, applicationLoader).getStudentLessonPresenceDetail(sessionEventData.getLessonId());
        call.enqueue(new Callback<StudentPresentHistoryResponse>() {
            @Override
            public void onResponse(Call<StudentPresentHistoryResponse> call,
                                   Response<StudentPresentHistoryResponse> response) {
                hideLoading();
                // A successful status with a null body falls through to the error branch.
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<PresenceHistory> arrayList = response.body().getData();
                    attendanceStudentsPresentsHistoryAdapter.setData(arrayList);

                } else {
                    JsonElement jsonError = null;
                    JsonParser parser = new JsonParser();
                    try {
                        // Parses the error body as JSON and maps it to MyError. On an IOException
                        // or a JsonParseException the stack trace is printed and errorResponse
                        // keeps its previous value.
                        jsonError = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(jsonError, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    // A toast is shown only when some MyError is present, using its meta message.
                    if (errorResponse != null) {
                        Toast.makeText(AttendanceStudentsPresentsHistoryActivity.this
                                , errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            // A network or conversion failure only hides the loading dialog; no message is shown.
            @Override
            public void onFailure(Call<StudentPresentHistoryResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Professor request keyed by the lesson id and the passed user's id, so user must be non-null
     * in this mode.
     */
    public void callAPIProfessorPresenseDetails() {
        showLoading();
        Call<PresenceHistoryInfoResponse> call = ServiceGenerator.createServiceWithAccessToken(
                Apis.class, applicationLoader).getProfessorLessonPresenceDetail(sessionEventData.getLessonId(), user.getId());
        call.enqueue(new Callback<PresenceHistoryInfoResponse>() {
            @Override
            public void onResponse(Call<PresenceHistoryInfoResponse> call,
                                   Response<PresenceHistoryInfoResponse> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    // Stored in the field before professorSetData runs, because that method reads
                    // the field rather than taking a parameter.
                    presenceHistoryInfo = response.body().getData();
                    professorSetData();
                    attendanceStudentsPresentsHistoryAdapter.setData(presenceHistoryInfo.getHistoryArrayList());

                } else {
                    JsonElement jsonError = null;
                    JsonParser parser = new JsonParser();
                    try {
                        jsonError = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(jsonError, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        Toast.makeText(AttendanceStudentsPresentsHistoryActivity.this
                                , errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PresenceHistoryInfoResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * The interface declares no methods; this anonymous instance only satisfies the adapter's
     * constructor.
     */
    AttendanceStudentsPresentsHistoryInterface attendanceStudentsPresentsHistoryInterface = new
            AttendanceStudentsPresentsHistoryInterface() {
            };

    /**
     * Thin wrappers over BaseActivity's default loading dialog, used by both request methods.
     */
    private void showLoading() {
        showDefaultLoading();
    }

    private void hideLoading() {
        dismissDefaultLoading();
    }
}
