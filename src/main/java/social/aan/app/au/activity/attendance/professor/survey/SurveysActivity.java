/*
 * Shows a session's surveys in a list and lets the user open, add or refresh them. The session
 * arrives as a parcelable intent extra, and its surveys seed surveyArrayList. That list is the
 * shared state: each change replaces or edits it and then hands it to the adapter again. Opening a
 * survey can return a deletion, the add button can return a new survey, and pull-to-refresh
 * reloads the list from the server. When the back button is pressed after any add or delete, the
 * caller gets RESULT_OK.
 */
package social.aan.app.au.activity.attendance.professor.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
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
import com.google.gson.JsonParser;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.activity.attendance.student.survey.SurveysResponse;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class SurveysActivity extends BaseActivity {

    //extra
    public static final String SESSION_EVENT_DATA_PASS_KEY = "sessionEventDataPassKey";

    /**
     * Static factory that takes a session. It differs from the no-argument Activity.getIntent(),
     * which onCreate uses to read the extra back under the same key.
     */
    public static Intent getIntent(Context context, SessionEventData sessionEventData) {
        Intent intent = new Intent(context, SurveysActivity.class);
        intent.putExtra(SESSION_EVENT_DATA_PASS_KEY, sessionEventData);
        return intent;
    }

    //View
    @BindView(R.id.rv_survey)
    RecyclerView rv_survey;
    @BindView(R.id.img_add_question)
    AppCompatImageView img_add_question;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Opens the answer screen under SURVEY_ERASE_REQUEST_CODE, so a RESULT_OK return is treated as
     * a deletion in onActivityResult. The field initializer runs before onCreate, but
     * sessionEventData is read only at click time, after onCreate has set it.
     */
    private SurveyInterface surveyInterface = new SurveyInterface() {
        @Override
        public void surveyItemClicked(Survey survey) {

            startActivityForResult(SurveyAnswerActivity.getIntent(SurveysActivity.this, survey,sessionEventData), SURVEY_ERASE_REQUEST_CODE);

        }
    };

    //view
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    //params
    private boolean isadd = false;
    private SessionEventData sessionEventData;
    private SurveyAdapter surveyAdapter;
    private ArrayList<Survey> surveyArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        // Binding must come before setToolbar, setAdapter, setListener and setUpPullToRefresh,
        // because they all use the bound view fields.
        ButterKnife.bind(SurveysActivity.this);

        // getSurveysListAPI needs this to build the authenticated service and to read the current
        // user's id and type.
        applicationLoader = (ApplicationLoader) getApplicationContext();

        Log.e("sessionEventData", "A ");
        sessionEventData = getIntent().getParcelableExtra(SESSION_EVENT_DATA_PASS_KEY);
        Log.e("sessionEventData", "B ");
        // If the extra or its survey list is absent, surveyArrayList stays null. The add path in
        // onActivityResult creates it on demand.
        if (sessionEventData != null && sessionEventData.getSurveys() != null) {
            Log.e("sessionEventData", "C " + sessionEventData);
            surveyArrayList = sessionEventData.getSurveys();
            Log.e("sessionEventData", "D ");
        }

        setToolbar();
        setAdapter();
        setListener();
        setUpPullToRefresh();

    }
    private void setUpPullToRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the current list before the request is sent. The refreshed data then
                // replaces the list reference on success.
                if (surveyArrayList != null) {
                    surveyArrayList.clear();
                }
                getSurveysListAPI();
            }
        });
    }
    private void setToolbar() {
        findToolbar(toolbar).setText("نظرسنجی\u200cها");

        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });


    }
    @Override
    public void onBackPressed() {

        // isadd is set only by a successful add or delete result. Otherwise no result is set, and
        // the caller sees Android's default RESULT_CANCELED.
        if (isadd) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }

        super.onBackPressed();

    }
    private void setAdapter() {
        surveyAdapter = new SurveyAdapter(SurveysActivity.this, surveyInterface);
        rv_survey.setLayoutManager(new LinearLayoutManager(SurveysActivity.this));
        rv_survey.setAdapter(surveyAdapter);
        rv_survey.setNestedScrollingEnabled(false);
        surveyAdapter.setData(surveyArrayList);

    }
    private void setListener() {

        img_add_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the session id is passed. The created survey comes back under
                // ADD_A_SURVEY_KEY.
                startActivityForResult(AddSurveyActivity.getIntent(SurveysActivity.this, sessionEventData.getId()), ADD_A_SURVEY_REQUEST_CODE);
            }
        });
    }
    private void deleteSurvey(Survey survey) {
        // Removes the entries whose id matches the returned survey. For example, with ids [5, 7,
        // 9] and a returned id of 7, index 1 is removed, leaving [5, 9].
        for (int i = 0; i < surveyArrayList.size(); i++) {
            if (surveyArrayList.get(i).getId() == survey.getId()) {
                surveyArrayList.remove(i);
            }
        }
        // The adapter gets the edited list again so the removed row disappears.
        surveyAdapter.setData(surveyArrayList);
        Toast.makeText(SurveysActivity.this, "نظرسنجی مورد\u200cنظر حذف گردید", Toast.LENGTH_LONG).show();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both result branches set isadd, so a later back press reports the change to the caller.
        if (requestCode == SURVEY_ERASE_REQUEST_CODE && resultCode == RESULT_OK) {
            isadd = true;
            Survey survey = data.getParcelableExtra(SURVEY_ERASE_KEY);
            deleteSurvey(survey);
        }

        if (requestCode == ADD_A_SURVEY_REQUEST_CODE && resultCode == RESULT_OK) {
            isadd = true;
            Survey survey = data.getParcelableExtra(ADD_A_SURVEY_KEY);
            // Created lazily for a session that came with no survey list.
            if (surveyArrayList == null) {
                surveyArrayList = new ArrayList<Survey>();
            }
            surveyArrayList.add(survey);
            surveyAdapter.setData(surveyArrayList);

        }

    }

    //keys
    public static final String KEY_REQUEST_SUVEY = "KEY_REQUEST_SUVEY";
    public static final String ADD_A_SURVEY_KEY = "addASurveyKey";
    /**
     * The two request codes are distinct, so onActivityResult can tell an add result from an erase
     * result.
     */
    public static final int ADD_A_SURVEY_REQUEST_CODE = 830;
    public static final String SURVEY_ERASE_KEY = "surveyEraseKey";
    public static final int SURVEY_ERASE_REQUEST_CODE = 829;
    private ApplicationLoader applicationLoader;
    /**
     * Holds the last parsed error. It is cleared before each parse, so a failed parse leaves it null.
     */
    private MyError errorResponse;

    /**
     * Requests this session's surveys for the current user's id and type. Success replaces the
     * list, an HTTP error shows the server's message in a toast, and a network failure only hides
     * the loading dialog.
     */
    private void getSurveysListAPI(){
        Apis api = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);

        Call<SurveysResponse> call = api.getSurveysList(applicationLoader.getUniversityUser().getId(),
                applicationLoader.getUniversityUser().getType(), sessionEventData.getId());

        showLoading();
        // The swipe spinner is stopped right away because the default loading dialog shows
        // progress instead.
        swipeRefresh.setRefreshing(false);
        call.enqueue(new Callback<SurveysResponse>() {
            @Override
            public void onResponse(Call<SurveysResponse> call, Response<SurveysResponse> response) {
                hideLoading();
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    // Replaces the reference with the server's list. Later adds and deletes then
                    // edit this new list.
                    surveyArrayList = response.body().getData();
                    surveyAdapter.setData(surveyArrayList);

                } else {
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null)
                        Toast.makeText(SurveysActivity.this, errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SurveysResponse> call, Throwable t) {
                // A network failure gives the user no message. It only clears both progress
                // indicators.
                hideLoading();
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);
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
