/*
 * Lets a user type a survey question for one session and submit it to the server. getIntent puts
 * the session id into the launch Intent. The toolbar's left button reads the current user from
 * ApplicationLoader and calls addSurvey, which sends the request asynchronously and shows a
 * loading indicator until the reply arrives. On success the created Survey goes back to the caller
 * as the activity result under SurveysActivity.ADD_A_SURVEY_KEY and the screen closes. On an error
 * reply the server's message is shown as a toast when it can be parsed.
 */
package social.aan.app.au.activity.attendance.professor.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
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
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class AddSurveyActivity extends BaseActivity {

    /**
     * getIntent and onCreate must both use this key for the session id to arrive.
     */
    public static final String PASS_SESSION_ID_KEY = "passSessionIdKey";
    @BindView(R.id.et_add_survey)
    AppCompatEditText et_add_survey;
    @BindView(R.id.btn_left)
    AppCompatImageView btn_left;
    @BindView(R.id.btn_back)
    AppCompatImageView btn_back;
    private int sessionId;
    @BindView(R.id.lToolbar)
    RelativeLayout toolbar;
    private MyError errorResponse;
    private ApplicationLoader applicationLoader;


    /**
     * Callers should launch the screen through this method so that onCreate finds the session id
     * under PASS_SESSION_ID_KEY.
     */
    public static Intent getIntent(Context context, int sessionId){
        Intent intent = new Intent(context, AddSurveyActivity.class);
        intent.putExtra(PASS_SESSION_ID_KEY, sessionId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_survey);

        // Binding must come before setToolbar, which reads the bound toolbar layout.
        ButterKnife.bind(this);

        applicationLoader = (ApplicationLoader) this.getApplicationContext();

        // A missing extra yields session id 0, and that value is then sent unchanged with the
        // request.
        sessionId = getIntent().getIntExtra(PASS_SESSION_ID_KEY, 0);

        setToolbar();

    }

    /**
     * Sets the fixed title, then wires the left button to submit and the back button to close.
     * Both button fields are replaced by the views that findLeft and findBack return for the
     * toolbar, and both are made visible.
     */
    private void setToolbar() {
        findToolbar(toolbar).setText("افزودن نظرسنجی\u200c");
        btn_left = findLeft(toolbar);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setImageDrawable(getResources().getDrawable(R.drawable.ic_submit_white));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // User id and type are read at tap time, so getUniversityUser() must be non-null then. The
                // text is sent as typed, even when empty.
                addSurvey(applicationLoader,applicationLoader.getUniversityUser().getId(),applicationLoader.getUniversityUser().getType(),
                        sessionId, et_add_survey.getText().toString());
            }
        });
        btn_back = findBack(toolbar);
        btn_back.setVisibility(View.VISIBLE);
        btn_back.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_white));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * Shows the loading indicator, then enqueues the call, and every callback path hides it first.
     * userType and description are passed to the API as given.
     */
    public void addSurvey(ApplicationLoader applicationLoader, final int userId , int userType , int sessionId , String description) {
        showLoading();
        ServiceGenerator.createServiceWithAccessToken(Apis.class , applicationLoader).addSurvey(userId , userType , sessionId , description).enqueue(new Callback<SurveyResponse>() {
            @Override
            public void onResponse(Call<SurveyResponse> call, Response<SurveyResponse> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(AddSurveyActivity.this,"نظرسنجی جدید اضافه شد",Toast.LENGTH_LONG).show();

                    Survey survey = response.body().getData();
                    // Gives the returned survey an empty, non-null answer list, because
                    // SurveyAdapter.onBindViewHolder calls size() on that list. A new survey
                    // therefore shows a count of 0.
                    survey.setSurveyAnswers(new ArrayList<SurveyAnswer>());
                    Intent intent = new Intent();
                    intent.putExtra(SurveysActivity.ADD_A_SURVEY_KEY,survey);
                    // The result is set before onBackPressed so it is delivered when the activity
                    // finishes.
                    setResult(RESULT_OK,intent);
                    onBackPressed();

                } else {
                    JsonParser parser = new JsonParser();
                    // Cleared so that a message from an earlier error reply is never shown again.
                    errorResponse = null;
                    try {
                        if (response.errorBody() != null) {
                            JsonElement mJson = parser.parse(response.errorBody().string());
                            Gson gson = new Gson();
                            errorResponse = gson.fromJson(mJson, MyError.class);
                        }

                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    // An absent or unparsable error body leaves this null, so no toast appears.
                    if (errorResponse != null) {
                        Toast.makeText(AddSurveyActivity.this, errorResponse.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SurveyResponse> call, Throwable t) {
                // A network failure only ends the loading state: no message is shown and the
                // screen stays open.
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
