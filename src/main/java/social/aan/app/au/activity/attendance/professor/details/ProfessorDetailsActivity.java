/*
 * Shows a professor one class session: the code passed in as text and as a QR image, the lesson's
 * name, section, date and hour, its faculty and branch, the vote count, and the average rating as
 * five stars. onCreate reads the session id and code from the intent, attaches a
 * ProfessorDetailsPresenter and, when the id is non-zero, asks it to fetch the details. The
 * presenter then calls showLoading, and later hideLoading and setRefresh, followed by onShowData
 * or an error method. mSessionEventData holds the latest loaded data and controls whether the
 * student-list and survey rows open. Pull-to-refresh and a successful survey result both run the
 * same fetch again.
 */
package social.aan.app.au.activity.attendance.professor.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import com.google.zxing.WriterException;

import java.util.ArrayList;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.attendance.professor.survey.Survey;
import social.aan.app.au.activity.attendance.professor.survey.SurveysActivity;
import social.aan.app.au.activity.attendance.professor.toggle.AttendanceListToggleActivity;
import social.aan.app.au.activity.attendance.student.StudentAttendanceAdapter;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.model.User;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class ProfessorDetailsActivity extends BaseActivity implements View.OnClickListener, ProfessorDetailsContract.View {
    /**
     * Intent extra keys read in onCreate; getIntent below writes the same keys, so building the
     * intent through it keeps the two in step.
     */
    public static final String KEY_SESSION = "session";
    public static final String KEY_BARCODE = "barcode";
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_qrCode)
    AppCompatImageView img_qrCode;
    @BindView(R.id.qrString)
    AppCompatTextView qrString;
    @BindView(R.id.txt_unit_name)
    AppCompatTextView txt_unit_name;
    @BindView(R.id.txt_section_no)
    AppCompatTextView txt_section_no;
    @BindView(R.id.txt_hour)
    AppCompatTextView txt_hour;
    @BindView(R.id.rl_student_list)
    RelativeLayout rl_student_list;
    @BindView(R.id.txt_date)
    AppCompatTextView txt_date;
    @BindView(R.id.txt_votes)
    AppCompatTextView txt_votes;
    @BindView(R.id.txt_avg_score)
    AppCompatTextView txt_avg_score;
    @BindView(R.id.rlUniversityInfo)
    RelativeLayout rlUniversityInfo;
    @BindView(R.id.tvFaculty)
    AppCompatTextView tvFaculty;
    @BindView(R.id.tvUniversityBranch)
    AppCompatTextView tvUniversityBranch;
    @BindView(R.id.txt_sys_title)
    AppCompatTextView txt_sys_title;
    @BindView(R.id.rl_survey)
    RelativeLayout rl_survey;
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
    /**
     * Session id from the intent, defaulting to 0 when the extra is absent; with 0 no fetch is
     * made in onCreate, on refresh or after a survey.
     */
    private int sessionid;
    /**
     * Request code for SurveysActivity; onActivityResult reloads only when this code comes back
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE_SURVEY = 834;
    private ProfessorDetailsPresenter presenter;
    private StudentAttendanceAdapter studentAttendanceAdapter;
    /**
     * Data from the last successful load. It is null before the first load and while a
     * pull-to-refresh request is pending, and while it is null both list rows show a toast instead
     * of opening.
     */
    private SessionEventData mSessionEventData;
    /**
     * Copy taken when a pull clears mSessionEventData, so that setRefresh can put the previous
     * data back once the request ends, whether it succeeds or fails.
     */
    private SessionEventData mLastSessionEventData;
    /**
     * Both are set from the loaded data in onShowData; students is handed to the attendance list,
     * while surveys is only stored.
     */
    private ArrayList<User> students;
    private ArrayList<Survey> surveys;
    private String barcode;
    private ApplicationLoader mApplicationLoader;


    /**
     * Builds the intent this screen reads: sessionId goes under KEY_SESSION and code under
     * KEY_BARCODE, and that code is shown as text and as a QR image.
     */
    public static Intent getIntent(Context context, int sessionId, String code) {
        Intent intent = new Intent(context, ProfessorDetailsActivity.class);
        intent.putExtra(KEY_SESSION, sessionId);
        intent.putExtra(KEY_BARCODE, code);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professor_class_attendance);
        // Views must be bound before the setup calls below touch them. The presenter is attached
        // before any fetch because getProfessorDetails calls showLoading on the view straight
        // away.
        ButterKnife.bind(this);
        mApplicationLoader = (ApplicationLoader) getApplicationContext();
        sessionid = getIntent().getIntExtra(KEY_SESSION, 0);
        barcode = getIntent().getStringExtra(KEY_BARCODE);
        presenter = new ProfessorDetailsPresenter();
        presenter.attachView(this);
        presenter.start();
        Log.e("AAA", "sessionid : " + sessionid);

        if (sessionid != 0) {
            Log.e("AAA", "" + mApplicationLoader.getUniversityUser());
            Log.e("AAA", "User type is: " + mApplicationLoader.getUniversityUser().getType());
            // First load of the session details, using the id and type of the user held by the
            // application object.
            presenter.getProfessorDetails(mApplicationLoader, mApplicationLoader.getUniversityUser().getId(), mApplicationLoader.getUniversityUser().getType(), sessionid);
        }

        setToolbar();
        setListeners();
        setQrCode();
        setUpullToRefresh();

    }

    /**
     * Puts the code in the text view and, unless it is empty, renders it as a 700-pixel QR bitmap;
     * if encoding throws WriterException the bitmap stays null and the image view ends up with no
     * image.
     */
    private void setQrCode() {
        qrString.setText(barcode);
        if (!barcode.equals("")) {
            QRGEncoder qrgEncoder = new QRGEncoder(barcode, null, "TEXT_TYPE", 700);
            // Getting QR-Code as Bitmap
            Bitmap bitmap = null;
            try {
                bitmap = qrgEncoder.encodeAsBitmap();
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // Setting Bitmap to ImageView
            img_qrCode.setImageBitmap(bitmap);
        }
    }

    private void setToolbar() {
        findToolbar(toolbar).setText(getString(R.string.attendance_and_absent_professor));
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Each pull starts a 5-second timer that stops the spinner whatever the request does. It
     * refetches only when data was loaded before and the session id is non-zero, so a pull before
     * the first successful load just spins until the timer ends.
     */
    private void setUpullToRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created inside the refresh callback, so the timer posts back to
                // that thread; it only stops the spinner and does not cancel the request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When timeout occur stop refresh anyway
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 5000); // Delay in millis
                if (mSessionEventData != null) {
                    // Cleared before the request, so a second pull while it is pending sends
                    // nothing. The list and survey rows show their toast until the request returns.
                    mLastSessionEventData = mSessionEventData;
                    mSessionEventData = null;
                    if (sessionid != 0) {
                        Log.e("User refresh is: ", "" + mApplicationLoader.getUniversityUser());
                        Log.e("User type refresh is: ", "" + mApplicationLoader.getUniversityUser().getType());
                        presenter.getProfessorDetails(mApplicationLoader, mApplicationLoader.getUniversityUser().getId(), mApplicationLoader.getUniversityUser().getType(), sessionid);
                        Log.i("checkCallApi", "onRefresh: ");
                    }
                }
            }
        });

    }

    /**
     * Only the two rows take clicks; the five stars are disabled, so they show the rating but
     * ignore taps.
     */
    private void setListeners() {
        rl_student_list.setOnClickListener(this);
        rl_survey.setOnClickListener(this);
        ivStar1.setEnabled(false);
        ivStar2.setEnabled(false);
        ivStar3.setEnabled(false);
        ivStar4.setEnabled(false);
        ivStar5.setEnabled(false);
    }

    /**
     * Called by the presenter at the start of every fetch. The default loading indicator replaces
     * the spinner, and the swipe gesture stays disabled until setRefresh turns it back on, so no
     * second pull can start mid-request.
     */
    @Override
    public void showLoading() {
        showDefaultLoading();
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLoading() {
        dismissDefaultLoading();
    }

    @Override
    public void showError() {
        showDefaultError(null);
    }

    /**
     * Called on every response and every failure, before onShowData. If a pull cleared
     * mSessionEventData, the previous data is restored so the rows work again; on success
     * onShowData then replaces it with the new data.
     */
    @Override
    public void setRefresh() {
        if (mSessionEventData == null) {
            mSessionEventData = mLastSessionEventData;
        }
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A null argument leaves the screen and the stored data unchanged. Otherwise it fills the
     * texts, then the faculty and branch block, then stores the data and its students and surveys,
     * and finally draws the stars.
     */
    @Override
    public void onShowData(SessionEventData data) {
        if (data != null) {
            txt_unit_name.setText(data.getLesson().getName());
            txt_unit_name.setSelected(true);
            txt_section_no.setText(data.getLesson().getClassNumber());
            // Date and hour text are derived through Utils from the session's start and end
            // datetimes.
            txt_date.setText(Utils.conVertDateStrToShamsi(data.getDatetime()));
            txt_hour.setText(Utils.classTime(data.getDatetime(), data.getDateTimeEnd()));

            // Vote count followed by a fixed suffix; the average rating below is shown unrounded.
            String votes = data.getRateCount() + " \u0631\u0627\u06cc";
            txt_votes.setText(votes);

            String avgScore = data.getRate() + "";
            txt_avg_score.setText(avgScore);

            // The info row is hidden when faculty and branch are both null, and otherwise shows
            // whichever is non-null. When the university itself is null, the row keeps its
            // previous visibility and texts.
            if (data.getLesson().getUniversity() != null) {
                if (data.getLesson().getUniversity().getFacultyName() == null && data.getLesson().getUniversity().getUniversityBranch() == null) {
                    rlUniversityInfo.setVisibility(View.GONE);
                } else {
                    rlUniversityInfo.setVisibility(View.VISIBLE);
                    if (data.getLesson().getUniversity().getFacultyName() == null) {
                        tvUniversityBranch.setText(data.getLesson().getUniversity().getUniversityBranch());
                        tvUniversityBranch.setVisibility(View.VISIBLE);
                        tvFaculty.setVisibility(View.GONE);
                    } else if (data.getLesson().getUniversity().getUniversityBranch() == null) {
                        tvFaculty.setText(data.getLesson().getUniversity().getFacultyName());
                        tvUniversityBranch.setVisibility(View.GONE);
                        tvFaculty.setVisibility(View.VISIBLE);
                    } else {
                        tvFaculty.setText(data.getLesson().getUniversity().getFacultyName());
                        tvUniversityBranch.setText(data.getLesson().getUniversity().getUniversityBranch());
                        tvUniversityBranch.setVisibility(View.VISIBLE);
                        tvFaculty.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Set for pass to student attendance
            mSessionEventData = data;

            students = data.getLesson().getStudents();
            surveys = data.getSurveys();
            // The cast truncates toward zero, so an average of 3.8 fills three stars, 0.9 clears
            // them all, and 6 or more also clears them all.
            int rate = (int) data.getRate();
            switch (rate) {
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

        }

    }

    @Override
    public void showErrorWithText(String error) {
        showDefaultError(error);
    }

    /**
     * Both rows need loaded data. The student row opens the attendance list with the stored
     * students and data, and the survey row opens surveys expecting a result. Without data, each
     * row shows a long toast with its own fixed message. The img_search case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_student_list:
                if (mSessionEventData != null) {
                    startActivity(AttendanceListToggleActivity.getIntent(this, students, mSessionEventData, false));
                } else {
                    Toast.makeText(this, "\u0645\u062d\u062a\u0648\u0627\u06cc\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.rl_survey:
                if (mSessionEventData != null) {
                    startActivityForResult(SurveysActivity.getIntent(this, mSessionEventData), REQUEST_CODE_SURVEY);
                } else {
                    Toast.makeText(this, "\u0645\u062d\u062a\u0648\u0627\u06cc\u06cc \u0628\u0631\u0627\u06cc \u0646\u0638\u0631\u0633\u0646\u062c\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.img_search:
                break;

        }
    }

    /**
     * When a survey screen returns RESULT_OK, the same fetch as in onCreate runs again, so the
     * vote count and stars are reloaded from the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SURVEY && resultCode == RESULT_OK) {

            if (sessionid != 0) {
                Log.e("User act is: ", "" + mApplicationLoader.getUniversityUser());
                Log.e("User act type is: ", "" + mApplicationLoader.getUniversityUser().getType());
                presenter.getProfessorDetails(mApplicationLoader, mApplicationLoader.getUniversityUser().getId(), mApplicationLoader.getUniversityUser().getType(), sessionid);
            }

        }
    }

    /**
     * Every star method sets all five images, filled for the first n and empty for the rest, so a
     * lower rating after a reload clears stars that a higher rating had filled.
     */
    private void starOff() {
        ivStar1.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar2.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar3.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar4.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
        ivStar5.setImageDrawable(getResources().getDrawable(R.drawable.ic_rate_empty));
    }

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


}
