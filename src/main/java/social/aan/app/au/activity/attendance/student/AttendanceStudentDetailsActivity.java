/*
 * Shows one class session to a student and lets them rate it. onCreate reads the session
 * parcelable and the QR flag from the intent that getIntent builds, binds the views, fills the
 * header from that session and routes taps to onClick. Each onResume then fetches the student's
 * attendance counts and saved rating from the server and stores them in studentDetail, which the
 * history and survey taps need. Star taps only record scoringId and redraw the stars; the rating
 * is sent only when the register button is tapped. Both requests parse a failed response's error
 * body into errorResponse.
 */
package social.aan.app.au.activity.attendance.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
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

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.attendance.student.history.AttendanceStudentsPresentsHistoryActivity;
import social.aan.app.au.activity.attendance.student.survey.SurveysActivity;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;
import social.aan.app.ui.LaunchActivity1;

/**
 * Handles every click itself through onClick, which switches on view id; a view reaches it only
 * after setListeners registers this activity as its listener.
 */
public class AttendanceStudentDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra keys written by getIntent and read back in onCreate.
     */
    public static final String FROM_QR_MODE_KEY = "isFromQrMode";
    public static final String STUDENT_DATA_KEY = "studentDataKey";
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.llScoring)
    LinearLayout rlScoring;
    @BindView(R.id.ivStar1)
    AppCompatImageView ivStar1;
    @BindView(R.id.ivStar2)
    AppCompatImageView ivStar2;
    @BindView(R.id.ivStar3)
    AppCompatImageView ivStar3;
    @BindView(R.id.ivStar4)
    AppCompatImageView ivStar4;
    @BindView(R.id.ivStar5)
    AppCompatImageView ivStar5;
    @BindView(R.id.tvRateRegisterPoint)
    AppCompatTextView tvRateRegisterPoint;
    @BindView(R.id.rlChat)
    RelativeLayout rlChat;
    @BindView(R.id.tvAbsenceValue)
    AppCompatTextView tvAbsenceValue;
    @BindView(R.id.tvNotPresentValue)
    AppCompatTextView tvNotPresentValue;
    @BindView(R.id.tvPresentValue)
    AppCompatTextView tvPresentValue;
    @BindView(R.id.tvProfessor)
    AppCompatTextView tvProfessor;
    @BindView(R.id.tvPeriodValue)
    AppCompatTextView tvPeriodValue;
    @BindView(R.id.tvCourse)
    AppCompatTextView tvCourse;
    @BindView(R.id.tvTime)
    AppCompatTextView tvTime;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.tvPopUp)
    AppCompatTextView tvPopUp;
    @BindView(R.id.rl_survey)
    CardView rl_survey;
    @BindView(R.id.rlShowHistory)
    RelativeLayout rlShowHistory;

    /**
     * Session passed in by the caller; setToolbar, setData and both requests dereference it and
     * its lesson, so onCreate must read it before calling any of them.
     */
    private SessionEventData sessionEventData;
    /**
     * Null until the first successful detail response, and replaced by each later one.
     */
    private StudentDetail studentDetail;
    private ApplicationLoader applicationLoader;
    /**
     * Star value chosen on this screen, 1 to 5. It stays -1 until a star is tapped and is never
     * set from the server's saved rating, so tapping register before any star sends -1.
     */
    private int scoringId = -1;
    /**
     * Last server error parsed from an error body by either request.
     */
    private MyError errorResponse;
    /**
     * True when the screen was opened from a QR scan; setData then briefly shows the popup.
     */
    private boolean isFromQrMode;

    /**
     * Static builder for the launch intent. It differs from Activity's instance getIntent() by its
     * parameters, so getIntent() in onCreate still returns the intent that started this activity.
     */
    public static Intent getIntent(Context context, SessionEventData sessionEventData, boolean isFromQrMode) {
        Intent intent = new Intent(context, AttendanceStudentDetailsActivity.class);
        intent.putExtra(STUDENT_DATA_KEY, sessionEventData);
        intent.putExtra(FROM_QR_MODE_KEY, isFromQrMode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_student_details);
        // Fills the @BindView fields through the generated binding class; they are null before
        // this line.
        ButterKnife.bind(this);

        // An intent without this extra leaves the field null, and the calls below dereference it.
        sessionEventData = getIntent().getParcelableExtra(STUDENT_DATA_KEY);
        isFromQrMode = getIntent().getBooleanExtra(FROM_QR_MODE_KEY, false);
        // The application object supplies the logged-in user for both requests and for the
        // access-token service.
        applicationLoader = (ApplicationLoader) getApplicationContext();

        setToolbar();
        setListeners();
        setData();

        // Disabled after its listener is set, so taps on the chat row don't reach onClick.
        rlChat.setEnabled(false);
    }

    private void setListeners() {
        ivStar1.setOnClickListener(this);
        ivStar2.setOnClickListener(this);
        ivStar3.setOnClickListener(this);
        ivStar4.setOnClickListener(this);
        ivStar5.setOnClickListener(this);
        tvRateRegisterPoint.setOnClickListener(this);
        rlChat.setOnClickListener(this);
        rl_survey.setOnClickListener(this);
        rlShowHistory.setOnClickListener(this);
    }


    private void setToolbar() {
        // findToolbar and findBack come from BaseActivity; the title is the lesson name and the
        // back view behaves like the system back button.
        findToolbar(toolbar).setText(sessionEventData.getLesson().getName());
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setData() {


        // From a QR scan the popup is made visible, faded in, and faded out 2000 ms later through
        // a Handler on the current thread; otherwise it is hidden.
        if (isFromQrMode) {
            tvPopUp.setVisibility(View.VISIBLE);
            fadeIn();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fadeOut();
                }
            }, 2000);
        } else {
            tvPopUp.setVisibility(View.GONE);
        }

        tvCourse.setText(sessionEventData.getLesson().getName());
        // Utils turns the start and end times into one time-range string and the start time into a
        // Persian calendar date.
        tvTime.setText(Utils.classTime(sessionEventData.getDatetime(), sessionEventData.getDateTimeEnd()));
        tvDate.setText(Utils.convertDateToPersianDate(sessionEventData.getDatetime()));
        Log.e("alex", "okkkkkk");
        // Professor text is set only when both the professor and the first name exist; the last
        // name is added after a space when present. Otherwise the view keeps its layout text.
        if (sessionEventData.getLesson().getProfessor() != null && sessionEventData.getLesson().getProfessor().getName() != null) {
            if (sessionEventData.getLesson().getProfessor().getLastName() != null) {

                tvProfessor.setText(sessionEventData.getLesson().getProfessor().getName() + " " + sessionEventData.getLesson().getProfessor().getLastName());
            } else
                tvProfessor.setText(sessionEventData.getLesson().getProfessor().getName());
        }
    }

    @Override
    public void onClick(View v) {
        // Star cases redraw first and then store the value; the register case sends whatever
        // scoringId holds at that moment.
        switch (v.getId()) {
            case R.id.ivStar1:
                star1On();
                scoringId = 1;
                break;
            case R.id.ivStar2:
                star2On();
                scoringId = 2;
                break;
            case R.id.ivStar3:
                star3On();
                scoringId = 3;
                break;
            case R.id.ivStar4:
                star4On();
                scoringId = 4;
                break;
            case R.id.ivStar5:
                star5On();
                scoringId = 5;
                break;
            case R.id.tvRateRegisterPoint:
                callAPIStudentRate(applicationLoader, scoringId);
                break;
            case R.id.rlChat:
                startActivity(LaunchActivity1.getIntentWithUserId(this, 163250));
                break;
            case R.id.rlShowHistory:
                // studentDetail is set only by a successful getStudentDetail response. Before that
                // it is still null, and this and the survey case do nothing.
                if (studentDetail == null) break;
                startActivity(AttendanceStudentsPresentsHistoryActivity.getIntent(this, studentDetail, sessionEventData, AttendanceStudentsPresentsHistoryActivity.MODE_STUDENT, null));
                break;
            case R.id.rl_survey:
                // Same guard as the history case; the surveys come from studentDetail's student
                // data and are keyed by the session id.
                if (studentDetail == null) break;
                startActivity(SurveysActivity.getIntent(this, studentDetail.getStudentData().getSurveys(), sessionEventData.getId()));
                break;
        }
    }


    /**
     * Empties all five stars; used when the server's saved rating falls outside 1 to 5.
     */
    private void starOff() {
        ivStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
    }

    /**
     * Each starNOn fills stars 1 to N and empties the rest, so one call fully sets the display;
     * for example star3On fills stars 1 to 3 and empties 4 and 5.
     */
    private void star1On() {
        ivStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
    }

    private void star2On() {
        ivStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
    }

    private void star3On() {
        ivStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
    }

    private void star4On() {
        ivStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
    }

    private void star5On() {
        ivStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
        ivStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_fill));
    }

    private void fadeOut() {
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        tvPopUp.startAnimation(fadeOut);
    }

    private void fadeIn() {
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        tvPopUp.startAnimation(fadeIn);
    }

    /**
     * Fetches attendance for the logged-in user and this session, keyed by user id, user type and
     * session id. onResume calls it, so it runs again whenever the activity returns to the
     * foreground, such as after the history or survey screens close.
     */
    private void getStudentDetail() {
        ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader).getStudentDetail(applicationLoader.getUniversityUser().getId(),
                applicationLoader.getUniversityUser().getType(), sessionEventData.getId()).enqueue(new Callback<StudentDetailsResponse>() {
            @Override
            public void onResponse(Call<StudentDetailsResponse> call, Response<StudentDetailsResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    // Stored before the views are filled, because the history and survey taps read
                    // it.
                    studentDetail = response.body().getData();
                    tvAbsenceValue.setText(studentDetail.getAbsent() + "");
                    tvNotPresentValue.setText(studentDetail.getNotPresent() + "");
                    tvPresentValue.setText(studentDetail.getPresent() + "");
                    // Total is the sum of the three counts; for example absent 2, not present 1
                    // and present 7 shows 10.
                    tvPeriodValue.setText((studentDetail.getAbsent() + studentDetail.getNotPresent() + studentDetail.getPresent())+ "");
                    // Shows the saved rating, and any value outside 1 to 5 empties all stars. This
                    // redraw leaves scoringId unchanged.
                    switch (studentDetail.getMyRate()) {

                        case 1:
                            Log.e("Rate", "a");
                            star1On();
                            break;
                        case 2:
                            Log.e("Rate", "b");
                            star2On();
                            break;
                        case 3:
                            Log.e("Rate", "c");
                            star3On();
                            break;
                        case 4:
                            Log.e("Rate", "d");
                            star4On();
                            break;
                        case 5:
                            Log.e("Rate", "e");
                            star5On();
                            break;
                        default:
                            starOff();
                            break;
                    }

                } else {
                    // On an error response the body is parsed as a MyError into errorResponse;
                    // nothing is shown to the user here, and any exception is only printed.
                    JsonParser parser = new JsonParser();
                    JsonElement mJson = null;
                    try {
                        mJson = parser.parse(response.errorBody().string());

                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<StudentDetailsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the chosen rating together with a role id that Utils derives from the user's roles and
     * identification number. The loader argument only builds the service; user data comes from the
     * applicationLoader field.
     */
    public void callAPIStudentRate(ApplicationLoader loader, int scoringId) {

        // Both callbacks dismiss the loading indicator, so it clears whether the request succeeds,
        // returns an error or fails.
        showLoading();

        Apis apis;
        apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, loader);
        int roleId = Utils.getRoleId(applicationLoader.getUniversityUser().getRoles(), applicationLoader.getUniversityUser().getIdentificationNumber());
        Call<ResponseBody> call2 = apis.studentRate(applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType(),
                sessionEventData.getId(), scoringId, roleId);
        call2.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call2, Response<ResponseBody> response) {
                hideLoading();

                if (response.isSuccessful() && response.body() != null) {
                    // A successful response with a body shows a fixed long toast.
                    Toast.makeText(AttendanceStudentDetailsActivity.this, "امتیاز مورد\u200cنظر ثبت شد", Toast.LENGTH_LONG).show();

                } else {
                    JsonParser parser = new JsonParser();
                    JsonElement mJson = null;
                    // Cleared first, so a body that fails to parse can't toast a stale error from
                    // an earlier request.
                    errorResponse = null;
                    try {
                        mJson = parser.parse(response.errorBody().string());

                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);

                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    // The server's meta message is shown only when the error body parsed into a
                    // MyError.
                    if (errorResponse != null)
                        Toast.makeText(AttendanceStudentDetailsActivity.this, errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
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

    @Override
    protected void onResume() {
        super.onResume();
        getStudentDetail();
    }
}
