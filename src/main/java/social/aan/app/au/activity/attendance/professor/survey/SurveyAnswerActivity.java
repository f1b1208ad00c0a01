/*
 * Shows one survey's question, its answer count and its list of answers to a professor, and lets
 * them refresh the answers or delete the survey. onCreate reads the Survey and SessionEventData
 * extras that getIntent puts in, then wires up the adapter, the toolbar and pull-to-refresh.
 * Pulling to refresh empties the shared answer list and calls getSurveysAnswerListAPI, and a
 * successful reply hands a fresh list to SurveyAnswerAdapter. The toolbar's delete button opens
 * EraseItemSurvey with deleteItemInterface. Confirming runs deleteItemSurvey, which on success
 * returns the survey to the caller as an OK result and leaves the screen.
 */
package social.aan.app.au.activity.attendance.professor.survey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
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
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.BaseActivity;
import social.aan.app.au.dialog.EraseItemSurvey;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class SurveyAnswerActivity extends BaseActivity {

    /**
     * getIntent writes both of these extra keys, and onCreate reads them back as Parcelables.
     */
    public static final String KEY_SURVEY = "key_survey";
    public static final String KEY_SURVEY_SESSION_EVENT_DATA = "KEY_SURVEY_SESSION_EVENT_DATA";


    @BindView(R.id.rv_answers)
    RecyclerView rv_answers;
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.txt_question)
    AppCompatTextView txt_question;
    @BindView(R.id.btn_left)
    AppCompatImageView btn_left;
    @BindView(R.id.txt_seeAll)
    AppCompatTextView txt_seeAll;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;


    private SurveyAnswerAdapter surveyAnswerAdapter;
    /**
     * setAdapter passes this same list object to the adapter, so clearing it also empties the
     * adapter's data. A successful refresh replaces it with the list from the response.
     */
    private ArrayList<SurveyAnswer> surveyAnswers;
    private ApplicationLoader applicationLoader;
    private Survey survey;
    /**
     * Holds the last parsed server error. Both error paths reset it to null before parsing, so an
     * error from an earlier request is not shown again.
     */
    private MyError errorResponse;
    private SessionEventData sessionEventData;

    /**
     * Builds the launch intent with both extras under the keys that onCreate reads. Callers should
     * use it so that neither extra is missing.
     */
    public static Intent getIntent(Context context, Survey survey,
                                   SessionEventData sessionEventData) {
        Intent intent = new Intent(context, SurveyAnswerActivity.class);
        intent.putExtra(KEY_SURVEY, survey);
        intent.putExtra(KEY_SURVEY_SESSION_EVENT_DATA, sessionEventData);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_answer_survey);
        ButterKnife.bind(this);

        applicationLoader = (ApplicationLoader) getApplicationContext();
        // Without the survey extra, survey, sessionEventData and surveyAnswers all stay null, and
        // the adapter shows zero rows.
        if (getIntent().getParcelableExtra(KEY_SURVEY) != null) {
            survey = getIntent().getParcelableExtra(KEY_SURVEY);
            sessionEventData = getIntent().getParcelableExtra(KEY_SURVEY_SESSION_EVENT_DATA);

            surveyAnswers = survey.getSurveyAnswers();
            txt_question.setText(survey.getQuestion());
            // The label is the answer count followed by a fixed suffix; for example, three answers
            // give "3" followed by that suffix.
            String text = survey.getSurveyAnswers().size() + " پاسخ";
            txt_seeAll.setText(text);

        }

        // setAdapter runs after the extras are read so that it receives the survey's answer list.
        setAdapter();
        setToolbar();
        setUpPullToRefresh();
    }

    private void setUpPullToRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Clears the list before the request. The adapter is not notified here; it redraws
                // when the response passes new data to setData.
                surveyAnswers.clear();
                getSurveysAnswerListAPI();


            }
        });
    }

    private void setToolbar() {
        findToolbar(toolbar).setText("نظرسنجی");
        findBack(toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Replaces the view bound under btn_left with the left button found inside the toolbar
        // layout, then shows that button with a delete icon.
        btn_left = findLeft(toolbar);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setImageDrawable(getResources().getDrawable(R.drawable.ic_delete_white));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands deleteItemInterface and the current survey to the dialog. The delete
                // request itself starts only from confirmationErase.
                new EraseItemSurvey(SurveyAnswerActivity.this, deleteItemInterface, survey);
            }
        });
    }


    private void setAdapter() {
        surveyAnswerAdapter = new SurveyAnswerAdapter(this);
        rv_answers.setLayoutManager(new LinearLayoutManager(this));
        rv_answers.setAdapter(surveyAnswerAdapter);
        rv_answers.setNestedScrollingEnabled(false);
        surveyAnswerAdapter.setData(surveyAnswers);
    }


    /**
     * This is the callback given to EraseItemSurvey. Confirming logs the survey and starts the
     * delete request; dismissing does nothing.
     */
    private DeleteItemInterface deleteItemInterface = new DeleteItemInterface() {
        @Override
        public void confirmationErase(Survey object) {
            Log.e("survey", "id and name:" + object.getId() + " " + object.getQuestion());
            deleteItemSurvey(applicationLoader);

        }

        @Override
        public void dismissErase() {

        }
    };

    /**
     * Sends the delete request for this activity's survey, using the survey's session id and id
     * plus the current user's id and type. The parameter is used only to create the authenticated
     * service; the user fields come from the activity's own applicationLoader. A loading dialog
     * stays up until one of the two callbacks hides it.
     */
    public void deleteItemSurvey(ApplicationLoader applicationLoader) {
        showLoading();
        Log.i("getProfessorDetails", "getProfessorDetails: ");
        ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader)
                .deleteAttendanceSurvey(this.applicationLoader.getUniversityUser().getId(),
                        this.applicationLoader.getUniversityUser().getType(),
                        survey.getSessionId(),
                        survey.getId())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        Log.i("ProfessorDetailresponse", "onResponse: ");
                        hideLoading();
                        if (response.isSuccessful() && response.body() != null) {

                            // setResult has to run before onBackPressed finishes the activity;
                            // otherwise the caller would not receive the erased survey under
                            // SurveysActivity.SURVEY_ERASE_KEY.
                            Intent intent = new Intent();
                            intent.putExtra(SurveysActivity.SURVEY_ERASE_KEY, survey);
                            setResult(Activity.RESULT_OK, intent);
                            onBackPressed();

                        } else {
                            // Parses the error body as JSON into MyError. Any exception while
                            // reading or parsing leaves errorResponse null, and then no toast is
                            // shown.
                            JsonParser jsonParser = new JsonParser();
                            JsonElement jsonElement = null;
                            errorResponse = null;
                            try {
                                jsonElement = jsonParser.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                errorResponse = gson.fromJson(jsonElement, MyError.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (null != errorResponse) {
                                Toast.makeText(SurveyAnswerActivity.this
                                        , errorResponse.getMeta().getMessage(),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    // A network failure only hides the loading dialog; no message is shown to the
                    // user.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        Log.i("ProfessorDetailsfail", "onFailure: ");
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

    /**
     * Fetches the survey's answers again, using the session id from sessionEventData and the
     * survey id. The swipe spinner is stopped right away because the loading view from showLoading
     * takes its place.
     */
    private void getSurveysAnswerListAPI() {

        Call<SurveyResponse> surveyResponseCall = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader)
                .getSurveysAnswerDetails(this.applicationLoader.getUniversityUser().getId(),
                        this.applicationLoader.getUniversityUser().getType(),
                        sessionEventData.getId(),
                        survey.getId());
        showLoading();
        swipeRefresh.setRefreshing(false);

        surveyResponseCall.enqueue(new Callback<SurveyResponse>() {
            @Override
            public void onResponse(Call<SurveyResponse> call, Response<SurveyResponse> response) {

                hideLoading();
                // Both callbacks re-enable the refresh gesture and stop the spinner, so another
                // pull works whatever the outcome.
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {

                    // Replaces the field with the list from the response and gives that same
                    // object to the adapter, so the next refresh clears this new list.
                    surveyAnswers = response.body().getData().getSurveyAnswers();
                    surveyAnswerAdapter.setData(surveyAnswers);
                } else {

                    JsonParser jsonParser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement jsonElement = jsonParser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(jsonElement, MyError.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null != errorResponse) {
                        Toast.makeText(SurveyAnswerActivity.this
                                , errorResponse.getMeta().getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SurveyResponse> call, Throwable t) {

                hideLoading();
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);

            }
        });

    }

}
