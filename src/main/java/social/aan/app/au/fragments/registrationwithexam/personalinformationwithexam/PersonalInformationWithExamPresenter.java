/*
 * Holds the sign-up data for the review screen and runs its two server requests, review and
 * confirm, against the token-bearing API for the stored sign-up id. Both requests are enqueued
 * asynchronously. A successful response replaces the stored data with the overview body and passes
 * it to the view, through showData for review or replaceResultFragment for confirm. An HTTP error
 * has its body parsed into MyError to show the server's message, with a generic error when that
 * parse yields nothing. A transport failure shows the generic error. attachView must be called
 * before either request.
 */
package social.aan.app.au.fragments.registrationwithexam.personalinformationwithexam;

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

public class PersonalInformationWithExamPresenter implements PersonalInformationWithExamContract.Presenter {
    /**
     * Set by attachView. Every callback in both requests calls it, so it must be set before a
     * request starts.
     */
    private PersonalInformationWithExamContract.View view;
    private SignUpInformation mSignUpInformation;
    /**
     * Each request clears this before parsing its error body.
     */
    private MyError errorResponse;

    /**
     * Constructor
     */
     PersonalInformationWithExamPresenter() {
        // The field is always null at this point, so every presenter starts with an empty
        // SignUpInformation until onSaveState replaces it. onSaveState can also replace it with
        // null.
        if (mSignUpInformation == null) {
            mSignUpInformation = new SignUpInformation();
        }
    }

    @Override
    public SignUpInformation getSaveState() {
        return mSignUpInformation;
    }

    @Override
    public void attachView(PersonalInformationWithExamContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(SignUpInformation mSignUpInformation) {
        this.mSignUpInformation = mSignUpInformation;
    }

    /**
     * showLoading is called before the request is enqueued, and every path through the callbacks
     * calls hideLoading first.
     */
    @Override
    public void callReviewAndGetInformationApi(ApplicationLoader applicationLoader) {
        view.showLoading();
        Apis mApis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        Call<OverviewResponse> mOverviewResponseCall = mApis.reviewSignUpInformation(applicationLoader.getSignUpId());
        mOverviewResponseCall.enqueue(new Callback<OverviewResponse>() {
            @Override
            public void onResponse(Call<OverviewResponse> call, Response<OverviewResponse> response) {
                view.hideLoading();
                // Success needs a 2xx status and a non-null body. A 2xx with an empty body goes
                // down the error path, where errorBody is null, so the generic error shows.
                if (response.isSuccessful() && response.body() != null) {
                    mSignUpInformation = response.body().getOverview().getBody();
                    view.showData(mSignUpInformation);
                } else {
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        // errorBody().string() reads the body stream once. Malformed JSON throws
                        // JsonParseException, which is caught, leaving errorResponse null so
                        // showError runs.
                        JsonElement mJson = response.errorBody() != null ? parser.parse(response.errorBody().string()) : null;
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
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
    public void callConfirmInformationApi(ApplicationLoader applicationLoader) {
        view.showLoading();
        Apis mApis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        // Both requests use the same sign-up id from ApplicationLoader, so the confirm applies to
        // the record the review screen showed.
        Call<OverviewResponse> mResultResponseCall = mApis.confirmSignUpInformation(applicationLoader.getSignUpId(), true);
        mResultResponseCall.enqueue(new Callback<OverviewResponse>() {
            @Override
            public void onResponse(Call<OverviewResponse> call, Response<OverviewResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    mSignUpInformation = response.body().getOverview().getBody();
                    // Unlike the review request, success here passes the data to
                    // replaceResultFragment, which moves the registration flow to its next step.
                    view.replaceResultFragment(mSignUpInformation);
                } else {
                    JsonParser parser = new JsonParser();
                    JsonElement mJson = null;
                    errorResponse = null;
                    try {
                        // A missing error body leaves mJson null, and Gson returns null for a null
                        // element. So errorResponse becomes null and the generic error is shown.
                        if (response.errorBody() != null) {
                            mJson = parser.parse(response.errorBody().string());
                        }
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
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
    public void start() {

    }
}
