/*
 * Screen where a student reads a list of surveys and answers those not yet answered. The survey
 * list and a session id arrive as intent extras built by getIntent; onCreate reads them, titles
 * the toolbar and hands the list to a SurveysStudentAdapter. Tapping submit in a row reaches the
 * surveyStudentInterface field, which posts the answer through studenAnswerCAllAPI. On a
 * successful response the screen shows a toast and closes; on a server error it shows the message
 * taken from the error body.
 */
package social.aan.app.au.activity.attendance.student.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.attendance.professor.survey.Survey;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class SurveysActivity extends BaseActivity {


    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rvSurveys)
    RecyclerView rvSurveys;
    private SurveysStudentAdapter surveysStudentAdapter;
    public static final String PASS_SURVEYS_KEY = "passSurveysKey";
    public static final String PASS_SURVEYS_SESSION_ID_PROFESSOR_KEY = "PASS_SURVEYS_SESSION_ID_PROFESSOR_KEY";

    private ArrayList<Survey> surveyArrayList;
    private int sessionId;

    private ApplicationLoader applicationLoader;

    private MyError errorResponse;

    /**
     * Builds the launch intent; these extra keys must match the ones onCreate reads back, or the
     * list comes back null and the session id falls back to 0.
     */
    public static Intent getIntent(Context context, ArrayList<Survey> surveyArrayList, int sessionId) {
        Intent intent = new Intent(context, SurveysActivity.class);
        intent.putExtra(PASS_SURVEYS_KEY, surveyArrayList);
        intent.putExtra(PASS_SURVEYS_SESSION_ID_PROFESSOR_KEY, sessionId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surveys);
        // Binding must come before setToolbar and setAdapter, which use toolbar and rvSurveys;
        // until it runs both fields are null.
        ButterKnife.bind(this);

        // The cast succeeds only when the app's Application class is ApplicationLoader; it
        // supplies the logged-in user for each request.
        applicationLoader = (ApplicationLoader) getApplicationContext();

        surveyArrayList = getIntent().getParcelableArrayListExtra(PASS_SURVEYS_KEY);
        sessionId = getIntent().getIntExtra(PASS_SURVEYS_SESSION_ID_PROFESSOR_KEY, 0);

        setToolbar();

        setAdapter();

        setListener();

    }

    private void setToolbar() {

        findToolbar(toolbar).setText("نظرسنجی‌ها");

        // The toolbar's back view behaves like the system back button.
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setAdapter() {
        // The listener field is already set here: field initializers run when the activity object
        // is constructed, before onCreate, even though it is declared further down.
        surveysStudentAdapter = new SurveysStudentAdapter(SurveysActivity.this, surveyStudentInterface);
        rvSurveys.setLayoutManager(new LinearLayoutManager(this));
        rvSurveys.setAdapter(surveysStudentAdapter);
        rvSurveys.setNestedScrollingEnabled(false);
        // setData comes last; with a null list the adapter reports zero rows instead of failing.
        surveysStudentAdapter.setData(surveyArrayList);
    }

    private SurveyStudentInterface surveyStudentInterface = new SurveyStudentInterface() {
        @Override
        public void submitAnswer(Survey survey, String description) {

            studenAnswerCAllAPI(applicationLoader, survey.getId(), description);
        }
    };

    private void setListener() {

    }

    /**
     * Posts one answer for surveyId on behalf of the logged-in user and shows the loading dialog
     * until the asynchronous call ends in onResponse or onFailure, each of which hides it.
     */
    public void studenAnswerCAllAPI(ApplicationLoader applicationLoader, int surveyId,
                                    String answer) {
        showLoading();
        Apis userAPI = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        // The role id is chosen from the user's roles using their identification number, then sent
        // along with user id, user type, survey id and answer.
        int role_id = Utils.getRoleId(applicationLoader.getUniversityUser().getRoles(),
                applicationLoader.getUniversityUser().getIdentificationNumber());
        Call<ResponseBody> call = userAPI.studenAnswer(applicationLoader.getUniversityUser().getId(),
                applicationLoader.getUniversityUser().getType(),
                surveyId,
                answer,
                role_id);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                // Success needs both a 2xx status and a body; the toast confirms and onBackPressed
                // leaves the screen, so the list here is not refreshed.
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(SurveysActivity.this,
                            "نظر شما با موفقیت ثبت گردید", Toast.LENGTH_LONG).show();
                    SurveysActivity.this.onBackPressed();
                } else if (response.errorBody() != null) {
                    // Parse the server's error payload to show its message
                    JsonParser parser = new JsonParser();
                    // Reset so a message parsed for an earlier call is never shown for this one.
                    errorResponse = null;
                    try {
                        // The error body can be read as a string only once; an unreadable or
                        // non-JSON body is logged and leaves errorResponse null, so no toast
                        // appears.
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        Toast.makeText(SurveysActivity.this, errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
            }
        });

    }

    /**
     * showLoading and hideLoading delegate to the base activity's default loading dialog.
     */
    private void showLoading() {
        showDefaultLoading();
    }

    private void hideLoading() {
        dismissDefaultLoading();
    }
}
