/*
 * Fetches systems from the authenticated API and forwards the outcome to the attached view.
 * Loading is shown before the call and hidden on every outcome. Then the view receives the data,
 * the server's message or a generic error. attachView must run before callGetSystems, because the
 * view is used at once. start and the save-state hooks do nothing.
 */
package social.aan.app.au.activity.buycard;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.model.System;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.net.response.SystemsResponse;
import social.aan.app.messenger.ApplicationLoader;

public class BuyCardPresenter implements BuyCardContract.Presenter {

    private BuyCardContract.View view;

    /**
     * Set to null before each parse, so an error from an earlier call is never shown again.
     */
    private MyError errorResponse; /*represents the error json coming from server*/

    @Override
    public CardInformation getSaveState() {
        // No state is kept, so there is nothing to return.
        return null;
    }

    @Override
    public void onSaveState(CardInformation o) {
    }

    @Override
    public void start() {
    }

    @Override
    public void attachView(BuyCardContract.View view) {
        this.view = view;
    }

    @Override
    public void callGetSystems(ApplicationLoader auApp) {
        view.showLoading();
        // A new service is built on each call, using the access token from the application object.
        Apis mApiService = ServiceGenerator.createServiceWithAccessToken(Apis.class, auApp);

        Call<SystemsResponse> responseCall = mApiService.getSystems();
        // enqueue sends the request asynchronously, and the result arrives later in onResponse or
        // onFailure.
        responseCall.enqueue(new Callback<SystemsResponse>() {
            @Override
            public void onResponse(Call<SystemsResponse> call, Response<SystemsResponse> response) {
                view.hideLoading();
                // A successful status with no body goes to the error branch.
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<System> data = response.body().getData();
                    view.showData(data);
                } else {
                    // The error body is read as MyError JSON. A failure while reading or parsing
                    // it is only logged.
                    errorResponse = null;
                    JsonParser jsonParser = new JsonParser();
                    JsonElement je;
                    try {
                        je = jsonParser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(je, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    // A message is shown only when an error object exists. Otherwise the view
                    // shows a generic error.
                    if (errorResponse != null) {
                        // Shows the message text from the parsed error's meta part.
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    } else {
                        view.showError();
                    }
                }
            }

            @Override
            public void onFailure(Call<SystemsResponse> call, Throwable t) {
                // Network or conversion failures carry no server message, so only a generic error
                // is shown.
                view.hideLoading();
                view.showError();
            }
        });
    }
}
