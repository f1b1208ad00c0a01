/*
 * Runs the confirmation step of registration: it holds the current SignUpInformation and makes two
 * authenticated Retrofit calls keyed by the application's sign-up id, one to fetch the data for
 * review and one to confirm it. attachView must run first, because both calls start by telling the
 * view to show loading. Each callback hides loading first. On a successful body it stores the
 * returned information and passes it to the view; on an HTTP error it tries to read a MyError and
 * show its message, and otherwise falls back to a generic error.
 */
package social.aan.app.au.fragments.registrationwithoutexam.confirmation;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.net.response.OverviewResponse;
import social.aan.app.messenger.ApplicationLoader;

public class ConfirmationPresenter implements ConfirmContract.Presenter {
    private ConfirmContract.View view;
    /**
     * Starts as an empty SignUpInformation and is replaced by onSaveState or by the body of any
     * successful response; getSaveState returns whatever is held at that moment.
     */
    private SignUpInformation mSignUpInformation;
    /**
     * Reset to null at the start of each error path, so a message parsed for an earlier failure is
     * never shown for a later one.
     */
    private MyError errorResponse;

    ConfirmationPresenter() {
        if (mSignUpInformation == null) {
            mSignUpInformation = new SignUpInformation();
        }
    }

    @Override
    public SignUpInformation getSaveState() {
        return mSignUpInformation;
    }


    /**
     * Does nothing; loading starts only when one of the call methods is invoked.
     */
    @Override
    public void start() {

    }

    @Override
    public void attachView(ConfirmContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(SignUpInformation signUpInformation) {
        mSignUpInformation = signUpInformation;
    }

    @Override
    public void callReviewAndGetInformationApi(ApplicationLoader application) {
        view.showLoading();
        ServiceGenerator.createServiceWithAccessToken(Apis.class,
                application)
                .reviewSignUpInformation(application.getSignUpId())
                .enqueue(new Callback<OverviewResponse>() {
                    @Override
                    public void onResponse(Call<OverviewResponse> call, Response<OverviewResponse> response) {
                        view.hideLoading();
                        // A success status with a null body falls into the error branch rather
                        // than reaching getOverview.
                        if (response.isSuccessful() && response.body() != null) {
                            mSignUpInformation = response.body().getOverview().getBody();
                            view.showData(mSignUpInformation);


                        } else {

                            JsonParser jsonParser = new JsonParser();
                            JsonElement jsonElement = null;
                            errorResponse = null;


                            try {
                                // Reading the error body consumes it and can throw IOException,
                                // and non-JSON text throws JsonParseException. With no error body,
                                // jsonElement stays null, Gson returns null for it, and the
                                // generic error is shown.
                                jsonElement = response.errorBody() != null ? jsonParser.parse(response.errorBody().string()) : null;
                                Gson gson = new Gson();
                                errorResponse = gson.fromJson(jsonElement, MyError.class);
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                            }

                            if (errorResponse != null) {
                                view.showErrorWithText(errorResponse.getMeta().getMessage());
                            } else {
                                view.showError();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<OverviewResponse> call, Throwable t) {
                        view.hideLoading();
                        view.showError();

                    }
                });
    }

    @Override
    public void callConfirmInformationApi(ApplicationLoader application) {
        view.showLoading();
        ServiceGenerator.createServiceWithAccessToken(Apis.class,
                application)
                .confirmSignUpInformation(application.getSignUpId(),true)
                .enqueue(new Callback<OverviewResponse>() {
                    @Override
                    public void onResponse(Call<OverviewResponse> call, Response<OverviewResponse> response) {
                        view.hideLoading();
                        if (response.isSuccessful() && response.body() != null) {
                            mSignUpInformation = response.body().getOverview().getBody();
                            view.replaceResultFragment(mSignUpInformation);

                        } else {

                            JsonParser jsonParser = new JsonParser();
                            JsonElement jsonElement = null;
                            errorResponse = null;


                            try {
                                // Same parsing as in the review call, written as an if; the
                                // outcomes are the same.
                                if (response.errorBody() != null) {
                                    jsonElement = jsonParser.parse(response.errorBody().string());
                                }
                                Gson gson = new Gson();
                                errorResponse = gson.fromJson(jsonElement, MyError.class);
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                            }

                            if (errorResponse != null) {
                                view.showErrorWithText(errorResponse.getMeta().getMessage());
                            } else {
                                view.showError();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<OverviewResponse> call, Throwable t) {
                        view.hideLoading();
                        view.showError();

                    }
                });
    }
}
