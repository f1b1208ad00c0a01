/*
 * Fetches the data the parking reservation screen needs and submits the reservation, through
 * authenticated Retrofit calls built by ServiceGenerator. Each call method builds a request, shows
 * an indicator on the view and enqueues the call; its callback hides the indicator and hands the
 * data or an error to the view. attachView must run before any call method, since each of them
 * uses the view field. Failed responses become text by parsing the error body as MyError, with a
 * generic error as fallback, and the parsed result sits in one field shared by all calls.
 */
package social.aan.app.au.activity.parkingreservation;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.parkingreservation.pelakManagement.PelakResponse;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class ParkingReservationPresenter implements ParkingReservationContract.Presenter {

    /**
     * Set only by attachView and read inside the network callbacks, so it refers to whichever view
     * is attached when each response arrives.
     */
    private ParkingReservationContract.View view;
    /**
     * Shared by all five callbacks; each error path resets it to null before parsing, so a message
     * left from an earlier failure is never shown for a new one.
     */
    private MyError errorResponse;
    /**
     * Saved state for the screen, written by onSaveState and returned unchanged by getSaveState;
     * none of the requests here read or write it.
     */
    private ParkingReservation model;

    /**
     * Empty: the presenter does no work until one of the call methods is invoked.
     */
    @Override
    public void start() {

    }

    @Override
    public void attachView(ParkingReservationContract.View view) {
        this.view = view;
    }

    @Override
    public ParkingReservation getSaveState() {
        return model;
    }

    @Override
    public void onSaveState(ParkingReservation data) {
        this.model = data;
    }

    @Override
    public void callGetUniversitiesAPI(ApplicationLoader applicationLoader) {

        // Requires getUniversityUser() to return a user. Its id and type are passed with the request.
        int objectId = applicationLoader.getUniversityUser().getId();
        int objectType = applicationLoader.getUniversityUser().getType();

        Apis loginUserApi =
                ServiceGenerator.createServiceWithAccessToken(Apis.class,
                        applicationLoader);
        // Only creates the call; nothing is sent until enqueue below, after which Retrofit invokes
        // the callback asynchronously.
        Call<UniversitiesResponse> getUniversitiesCall = loginUserApi
                .getUniversities(objectId, objectType);

        view.showLoading();
        getUniversitiesCall.enqueue(new Callback<UniversitiesResponse>() {
            @Override
            public void onResponse(Call<UniversitiesResponse> call, Response<UniversitiesResponse> response) {
                // Hidden first on every received response, so the indicator does not stay on when
                // the branch below shows an error.
                view.hideLoading();
                // A 2xx status with a null body is handled like an error and goes down the
                // error-body path.
                if (response.isSuccessful() && response.body() != null) {
                    view.onUniversitiesReady(response.body().getData());
                } else {

                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    // A malformed error body makes the parser throw JsonParseException, which is
                    // caught below; errorResponse then stays null and the generic error is shown.
                    try {
                        JsonElement mJSON = null;
                        if (response.errorBody() != null)
                            mJSON = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJSON, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    // When errorResponse is null, the view gets the generic error.
                    if (errorResponse != null)
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    else
                        view.showError();
                }
            }

            @Override
            public void onFailure(Call<UniversitiesResponse> call, Throwable t) {
                // Retrofit calls onFailure for network errors and for exceptions while building
                // the request or reading the response; in every such case the view gets the
                // generic error.
                view.hideLoading();
                view.showError();
            }
        });
    }

    @Override
    public void callGetParkingsAPI(ApplicationLoader applicationLoader, int universityId) {

        // Sends the same user id and type as the universities request, together with the chosen
        // university id.
        int objectId = applicationLoader.getUniversityUser().getId();
        int objectType = applicationLoader.getUniversityUser().getType();

        Apis loginUserApi =
                ServiceGenerator.createServiceWithAccessToken(Apis.class,
                        applicationLoader);
        Call<ParkingsResponse> getParkingsCall = loginUserApi
                .getParkings(objectId, objectType, universityId);

        view.showLoading();
        // Success and error handling mirror callGetUniversitiesAPI; only the response type and the
        // view callback differ.
        getParkingsCall.enqueue(new Callback<ParkingsResponse>() {
            @Override
            public void onResponse(Call<ParkingsResponse> call, Response<ParkingsResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    view.onParkingsReady(response.body().getData());
                } else {

                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement mJSON = null;
                        if (response.errorBody() != null)
                            mJSON = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJSON, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }

                    if (errorResponse != null)
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    else
                        view.showError();
                }
            }

            @Override
            public void onFailure(Call<ParkingsResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }

    @Override
    public void callGetDurationsAPI(ApplicationLoader applicationLoader, String startDate, String startTime) {

        int objectId = applicationLoader.getUniversityUser().getId();
        int objectType = applicationLoader.getUniversityUser().getType();

        // startDate is converted with Utils.convertDateToGregorianDate before sending, while
        // startTime is passed through unchanged, so the server gets a Gregorian date paired with
        // the raw time string.
        String gregorianDate = Utils.convertDateToGregorianDate(startDate);


        Apis loginUserApi =
                ServiceGenerator.createServiceWithAccessToken(Apis.class,
                        applicationLoader);
        Call<DurationsResponse> getDurationsCall = loginUserApi
                .getDurations(objectId, objectType, gregorianDate, startTime);

        view.showLoading();
        getDurationsCall.enqueue(new Callback<DurationsResponse>() {
            @Override
            public void onResponse(Call<DurationsResponse> call, Response<DurationsResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    view.onDurationsReady(response.body().getData());
                } else {

                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement mJSON = null;
                        if (response.errorBody() != null)
                            mJSON = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJSON, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }

                    if (errorResponse != null)
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    else
                        view.showError();
                }
            }

            @Override
            public void onFailure(Call<DurationsResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }

    @Override
    public void callReserveAPI(ApplicationLoader applicationLoader, HashMap<String, Object> reserveParams) {
        // Uses the progress bar instead of the general loading indicator and shows it before
        // building the call; unlike the fetch methods, it reads no user id and passes
        // reserveParams to the API as given.
        view.showProgressBarLoading();

        Apis loginUserApi =
                ServiceGenerator.createServiceWithAccessToken(Apis.class,
                        applicationLoader);
        // The response body is the ParkingReservation itself rather than a meta/data wrapper;
        // ParkingReservationSingleResponse is not used here.
        Call<ParkingReservation> reservationSingleResponseCall = loginUserApi
                .reserveParking(reserveParams);

        reservationSingleResponseCall.enqueue(new Callback<ParkingReservation>() {
            @Override
            public void onResponse(Call<ParkingReservation> call, Response<ParkingReservation> response) {
                // On success the body goes straight to the view; the presenter does not store it
                // as saved state.
                view.hideProgressBarLoading();
                if (response.isSuccessful() && response.body() != null) {
                    ParkingReservation reservationResponse = response.body();
                    view.onReservationSuccess(reservationResponse);
                } else {

                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement mJSON = null;

                        // errorBody is checked for null. With no body, mJSON stays null
                        // and Gson returns null for it, so no message is shown.
                        if (response.errorBody() != null)
                            mJSON = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJSON, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }

                    if (errorResponse != null)
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    else
                        view.showError();
                }
            }

            @Override
            public void onFailure(Call<ParkingReservation> call, Throwable t) {
                view.hideProgressBarLoading();
                view.showError();
            }
        });
    }

    @Override
    public void callGetCarNumberListAPI(ApplicationLoader applicationLoader) {
        // Only the user id is sent; unlike the other fetch methods, the user type is not part of
        // this request.
        int objectId = applicationLoader.getUniversityUser().getId();


        Apis loginUserApi =
                ServiceGenerator.createServiceWithAccessToken(Apis.class,
                        applicationLoader);
        Call<PelakResponse> listCall = loginUserApi
                .getCarNumberList(objectId);

        view.showLoading();
        listCall.enqueue(new Callback<PelakResponse>() {
            @Override
            public void onResponse(Call<PelakResponse> call, Response<PelakResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    // The list is handed over unfiltered, and an empty list still counts as
                    // success, since only a null body is rejected.
                    view.onCarNumberListReady(response.body().getData());
                } else {

                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement mJSON = null;
                        if (response.errorBody() != null)
                            mJSON = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJSON, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }


                    if (errorResponse != null)
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    else
                        view.showError();
                }
            }

            @Override
            public void onFailure(Call<PelakResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }
}
