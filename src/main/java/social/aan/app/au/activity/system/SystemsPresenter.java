/*
 * Loads the systems list from the server through a Retrofit call created with an access token, and
 * reports each stage to the attached SystemsContract.View. The call runs asynchronously. A
 * successful response with a body passes its list to showData; otherwise the error body is parsed
 * into MyError to show its message, or a generic error if that fails. attachView must be called
 * before callGetSystems.
 */
package social.aan.app.au.activity.system;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.System;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.net.response.SystemsResponse;
import social.aan.app.messenger.ApplicationLoader;

public class SystemsPresenter implements SystemsContract.Presenter {

    public static final String TAG = SystemsPresenter.class.getSimpleName();
    private SystemsContract.View view;
    private ArrayList<System> systems = new ArrayList<>();
    private MyError errorResponse;

    @Override
    public void callGetSystems(ApplicationLoader applicationLoader) {
        // Loading is shown before enqueueing and hidden first in both callbacks, so every outcome
        // dismisses it.
        view.showLoading();
        Call<SystemsResponse> systemsCall = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader).getSystems();
        systemsCall.enqueue(new Callback<SystemsResponse>() {
            @Override
            public void onResponse(Call<SystemsResponse> call, Response<SystemsResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    // The list is passed on as returned; an empty list makes the view show its
                    // empty-page text.
                    systems = response.body().getData();
                    view.showData(systems);
                    Log.d(TAG, "callGetSystems onResponse showWeek");
                } else {
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        // Parses the error body as MyError. If reading or parsing fails,
                        // errorResponse stays null.
                        if (response.errorBody() != null) {
                            JsonElement mJson = parser.parse(response.errorBody().string());
                            Gson gson = new Gson();
                            errorResponse = gson.fromJson(mJson, MyError.class);
                        }
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    // If no error was parsed, a generic error is shown; loading has already been hidden.
                    if (errorResponse != null) {
                        // The parsed error must carry meta, whose message is shown as-is.
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    } else {
                        view.showError();
                    }
                    Log.d(TAG, "callGetSystems onResponse showErrorWithText");
                }

            }

            @Override
            public void onFailure(Call<SystemsResponse> call, Throwable t) {
                // Transport failures, such as no network, arrive here and get the generic error
                // rather than showInternetError.
                Log.e(TAG, "callGetSystems onFailure", t);
                view.hideLoading();
                view.showError();
            }
        });

    }


    @Override
    public System getSaveState() {
        return null;
    }

    @Override
    public void onSaveState(System state) {
    }

    @Override
    public void attachView(SystemsContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }
}
