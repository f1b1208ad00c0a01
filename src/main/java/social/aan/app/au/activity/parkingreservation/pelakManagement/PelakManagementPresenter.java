/*
 * Makes the three plate API calls for the attached view using Retrofit and reports each outcome
 * back to it. Every call builds an authenticated service, passes the current university user's id,
 * shows loading, and enqueues the request. A successful response with a body goes to the matching
 * view callback. An error body is parsed with Gson into MyError and its message is shown. A
 * network failure shows a generic error. attachView must run first, since every call and callback
 * uses view.
 */
package social.aan.app.au.activity.parkingreservation.pelakManagement;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.parkingreservation.addplaque.AddCarNumberResponse;
import social.aan.app.au.model.Pelak;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class PelakManagementPresenter implements PelakManagementContract.Presenter {


    /**
     * Set only by attachView; no call checks it for null.
     */
    private PelakManagementContract.View view;
    /**
     * Shared by all three calls and reset to null before each parse, so an earlier call's error is
     * never shown for a later one.
     */
    private MyError errorResponse;
    private Pelak model;

    @Override
    public void attachView(PelakManagementContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void onSaveState(Pelak model) {
        this.model = model;
    }

    @Override
    public Pelak getSaveState() {
        return null;
    }

    @Override
    public void callGetCarNumberListAPI(ApplicationLoader mApplicationLoader) {
        // The list is fetched for the logged-in university user; the access-token service adds the
        // credentials.
        Call<PelakResponse> call = ServiceGenerator.createServiceWithAccessToken(Apis.class, mApplicationLoader).
                getCarNumberList(mApplicationLoader.getUniversityUser().getId());
        view.showLoading();
        call.enqueue(new Callback<PelakResponse>() {
            @Override
            public void onResponse(Call<PelakResponse> call, Response<PelakResponse> response) {
                view.hideLoading();
                // A successful status with no body is handled like an error response.
                if (response.isSuccessful() && response.body() != null) {
                    view.onCarNumberListReady(response.body().getData());
                } else {
                    errorResponse = null;
                    JsonParser parser = new JsonParser();
                    try {
                        Gson gson = new Gson();
                        // Reads the error body as text and parses it. A read failure or malformed
                        // JSON is caught, leaves errorResponse null, and then nothing is shown.
                        JsonElement elem = parser.parse(response.errorBody().string());
                        errorResponse = gson.fromJson(elem, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    // A message is shown only when the error body parsed into MyError.
                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    }
                }
            }

            // Handles a network or conversion failure, which has no error body, so only the
            // generic showError is used.
            @Override
            public void onFailure(Call<PelakResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }

    @Override
    public void callRemoveCarNumberAPI(ApplicationLoader mApplicationLoader, final int id) {
        Call<AddCarNumberResponse> call = ServiceGenerator.createServiceWithAccessToken(Apis.class, mApplicationLoader)
                .removeCarNumber(id, mApplicationLoader.getUniversityUser().getId());
        view.showLoading();
        call.enqueue(new Callback<AddCarNumberResponse>() {
            @Override
            public void onResponse(Call<AddCarNumberResponse> call, Response<AddCarNumberResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    // Passes back the id captured when the call was made, since this response is
                    // not read for it.
                    view.plaqueNumberRemoved(id);
                } else {
                    errorResponse = null;
                    JsonParser parser = new JsonParser();
                    try {
                        Gson gson = new Gson();
                        JsonElement elem = parser.parse(response.errorBody().string());
                        errorResponse = gson.fromJson(elem, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddCarNumberResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }

    @Override
    public void callAddCarNumberAPI(ApplicationLoader mApplicationLoader, final String carCode) {
        Call<AddCarNumberResponse> call = ServiceGenerator.createServiceWithAccessToken(Apis.class, mApplicationLoader)
                .addCarNumber(carCode, mApplicationLoader.getUniversityUser().getId());
        view.showLoading();
        call.enqueue(new Callback<AddCarNumberResponse>() {
            @Override
            public void onResponse(Call<AddCarNumberResponse> call, Response<AddCarNumberResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    // The response's data is the newly saved plate, which the activity turns into
                    // its result.
                    view.plaqueAdded(response.body().getData());
                } else {
                    errorResponse = null;
                    JsonParser parser = new JsonParser();
                    try {
                        Gson gson = new Gson();
                        JsonElement elem = parser.parse(response.errorBody().string());
                        errorResponse = gson.fromJson(elem, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddCarNumberResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }
}
