/*
 * Sends a new plate to the server and reports the outcome to the attached view.
 * callAddCarNumberAPI builds an authorised Retrofit service and enqueues the request. In the
 * callback a successful body becomes plaqueAdded, and anything else becomes plaqueNotAdded
 * followed by an error signal. attachView must be called before the request, since every step uses
 * view.
 */
package social.aan.app.au.activity.parkingreservation.addplaque;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class AddPlaquePresenter implements AddPlaqueContract.Presenter{

    /**
     * Saved-state holder; it is only stored and returned here.
     */
    private AddPlaque model;
    private AddPlaqueContract.View view;
    private MyError errorResponse;

    //**************************************************
    @Override
    public AddPlaque getSaveState() {
        return model;
    }

    @Override
    public void attachView(AddPlaqueContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(AddPlaque model) {
        this.model = model;
    }

    @Override
    public void callAddCarNumberAPI(ApplicationLoader applicationLoader, String carNumber) {
        Apis apiInterface = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        // getUniversityUser() must not be null here. Its id is sent along with the plate.
        Call<AddCarNumberResponse> call = apiInterface.addCarNumber(carNumber , applicationLoader.getUniversityUser().getId());
        view.showLoading();
        call.enqueue(new Callback<AddCarNumberResponse>() {
            @Override
            public void onResponse(Call<AddCarNumberResponse> call, Response<AddCarNumberResponse> response) {
                view.hideLoading();
                // A 2xx status with an empty body is treated as a failure.
                if (response.isSuccessful() && response.body() != null) {
                    view.plaqueAdded(response.body().getData());
                } else {
                    view.plaqueNotAdded();
                    JsonParser parser = new JsonParser();
                    try {
                        // Reads the error body as JSON into MyError; a body that cannot be read or
                        // parsed is only logged.
                        JsonElement element = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(element, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }

                    if (errorResponse != null) {
                        //if error is valid, we will show the text
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddCarNumberResponse> call, Throwable t) {
                // Runs when no HTTP response arrived, such as on a network error; the view gets
                // the not-added result and a generic error without text.
                view.plaqueNotAdded();
                view.hideLoading();
                view.showError();
            }
        });
    }

    /**
     * No setup is needed; the activity calls this right after attachView.
     */
    @Override
    public void start() {

    }
}
