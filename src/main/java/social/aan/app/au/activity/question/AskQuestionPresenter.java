/*
 * Presenter that makes two Retrofit calls, one fetching answered questions and one sending a
 * question, and passes each result to the attached view. For a 2xx response with a body, it calls
 * showData or addMessageToList. For any other response, it parses the error body into MyError and
 * shows its meta message. A transport failure triggers showError. attachView must run before
 * either call, because the callbacks use view directly.
 */
package social.aan.app.au.activity.question;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.AskQuestion;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.GetMessageListResponse;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.net.response.SendQuestionResponse;
import social.aan.app.messenger.ApplicationLoader;

public class AskQuestionPresenter implements AskQuestionContract.Presenter {
    public static final String TAG = AskQuestionPresenter.class.getSimpleName();
    private AskQuestionContract.View view;
    private AskQuestion model;
    /**
     * Shared by the callbacks of both calls. Each error path resets it to null before parsing.
     */
    private MyError errorResponse;


    public AskQuestionPresenter() {
        if (model == null) {
            model = new AskQuestion();
        }
    }


    @Override
    public void start() {
        getData();
    }

    private void getData() {

    }

    @Override
    public AskQuestion getSaveState() {
        return model;
    }

    @Override
    public void attachView(AskQuestionContract.View view) {
        this.view = view;

    }

    @Override
    public void onSaveState(AskQuestion model) {
        this.model = model;
    }

    @Override
    public void callGetAnsweredQuestion(ApplicationLoader application) {
        // Builds a fresh service with the access token from the application for every call.
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, application);
        Call<GetMessageListResponse> responseCall = apis.getAnsweredQuestion();
        // Runs asynchronously. On Android, Retrofit delivers the callbacks on the main thread,
        // which lets them touch the view.
        responseCall.enqueue(new Callback<GetMessageListResponse>() {
            @Override
            public void onResponse(Call<GetMessageListResponse> call, Response<GetMessageListResponse> response) {
                // hideLoading is called first so that both success and error clear the loading
                // state.
                view.hideLoading();
                // A success needs both a 2xx status and a non-null body. A 2xx response with an
                // empty body falls into the error path.
                if (response.isSuccessful() && response.body() != null) {
                    view.showData(response.body().getAskQuestionArrayList());
                } else {
                    JsonParser parser = new JsonParser();
                    JsonElement mJson = null;
                    // Reset so that an error left from an earlier response cannot be shown again.
                    errorResponse = null;
                    try {
                        // If there is no error body, mJson stays null and Gson returns null for
                        // it, so no message is shown.
                        if (response.errorBody() != null)
                            mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMessageListResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    @Override
    public void callSendQuestion(ApplicationLoader application, String question) {
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, application);
        // The question text is sent exactly as the view passed it.
        Call<SendQuestionResponse> responseCall = apis.sendQuestion(question);
        responseCall.enqueue(new Callback<SendQuestionResponse>() {
            @Override
            public void onResponse(Call<SendQuestionResponse> call, Response<SendQuestionResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    // On success the question is only appended locally. The server's version of it
                    // arrives with the next poll's showData.
                    view.addMessageToList();
                } else {
                    JsonParser parser = new JsonParser();
                    JsonElement mJson = null;
                    // Error handling follows the same steps as in callGetAnsweredQuestion, sharing
                    // the errorResponse field.
                    errorResponse = null;
                    try {
                        if (response.errorBody() != null)
                            mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SendQuestionResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
                Log.e(TAG, "onFailure: ", t);
            }
        });

    }

}
