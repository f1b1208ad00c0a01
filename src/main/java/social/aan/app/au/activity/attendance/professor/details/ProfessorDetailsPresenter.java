/*
 * Fetches one session's details for a user through the access-token Apis service and reports back
 * to the attached view. getProfessorDetails shows loading and then enqueues the call. On any
 * response or failure it hides loading and calls setRefresh before it shows data or an error. The
 * Course model is only stored and returned for state saving.
 */
package social.aan.app.au.activity.attendance.professor.details;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.attendance.Course;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class ProfessorDetailsPresenter implements ProfessorDetailsContract.Presenter {
    private Course model;
    private MyError errorResponse;

    /**
     * Set by attachView; getProfessorDetails uses it immediately, so a view must be attached
     * before the first fetch.
     */
    ProfessorDetailsContract.View view;

    @Override
    public Course getSaveState() {
        return model;
    }

    @Override
    public void attachView(ProfessorDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void onSaveState(Course course) {
        this.model = course;
    }

    @Override
    public void getProfessorDetails(ApplicationLoader mApplicationLoader, int id, int type, int sessionId) {
        view.showLoading();
        Log.i("getProfessorDetails", "getProfessorDetails: ");
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, mApplicationLoader);
        Call<ProfessorDetailsResponse> details = apis.getProfessorDetails(id, type, sessionId);
        details.enqueue(new Callback<ProfessorDetailsResponse>() {
            @Override
            public void onResponse(Call<ProfessorDetailsResponse> call, Response<ProfessorDetailsResponse> response) {
                Log.i("ProfessorDetailresponse", "onResponse: ");
                view.hideLoading();
                view.setRefresh();
                // A successful status with a body passes its data on even when that data is null,
                // and the view ignores null.
                if (response.isSuccessful() && response.body() != null) {
                    view.onShowData(response.body().getData());
                } else {
                    // Parses the error body as JSON into MyError. An IO or parse failure leaves
                    // errorResponse null, and then no message is shown; only the loading and
                    // refresh resets above take effect.
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);

                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null)
                    view.showErrorWithText(errorResponse.getMeta().getMessage());
                }

            }

            @Override
            public void onFailure(Call<ProfessorDetailsResponse> call, Throwable t) {
                Log.i("ProfessorDetailsfail", "onFailure: ");
                // Network failures show the generic error without any server text, and setRefresh
                // still runs, so the swipe gesture is enabled again.
                view.hideLoading();
                view.showError();
                view.setRefresh();
            }
        });
    }

}
