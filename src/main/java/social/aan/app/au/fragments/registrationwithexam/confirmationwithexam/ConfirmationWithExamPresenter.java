/*
 * Holds one sign-up snapshot for a registration confirmation step: it fetches the server's review
 * of that sign-up, and it sends a confirmation of it. Each result goes to the attached view. Both
 * API methods build an access-token service from ApplicationLoader, key the request by its sign-up
 * id and run it asynchronously with enqueue. A successful call replaces the stored snapshot with
 * the body of the returned overview. attachView must come before either API method, because each
 * starts with view.showLoading().
 */
package social.aan.app.au.fragments.registrationwithexam.confirmationwithexam;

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

public class ConfirmationWithExamPresenter implements ConfirmationWithExamContract.Presenter {

    private ConfirmationWithExamContract.View view;
    private SignUpInformation mSignUpInformation;
    /**
     * Both callbacks share this field and reset it to null before parsing, so an error left by an
     * earlier call is never shown for a later one.
     */
    private MyError errorResponse;

    /**
     * On a new instance the field is always null, so this check always passes. getSaveState
     * therefore returns an empty SignUpInformation until onSaveState or a successful response
     * replaces it.
     */
    ConfirmationWithExamPresenter() {
        if (mSignUpInformation == null) {
            mSignUpInformation = new SignUpInformation();
        }
    }

    @Override
    public SignUpInformation getSaveState() {
        return mSignUpInformation;
    }

    @Override
    public void attachView(ConfirmationWithExamContract.View view) {
        this.view = view;
    }

    /**
     * Replaces the snapshot as a whole, and the next successful response replaces it again.
     */
    @Override
    public void onSaveState(SignUpInformation person) {
        mSignUpInformation = person;
    }

    @Override
    public void start() {
    }

    @Override
    public void callReviewAndGetInformationApi(ApplicationLoader applicationLoader) {
        view.showLoading();
        Apis sectionAPIs = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        // The review is keyed only by the sign-up id held by ApplicationLoader, not by anything in
        // mSignUpInformation.
        Call<OverviewResponse> call = sectionAPIs.reviewSignUpInformation(applicationLoader.getSignUpId());
        call.enqueue(new Callback<OverviewResponse>() {
            @Override
            public void onResponse(Call<OverviewResponse> call, Response<OverviewResponse> response) {
                view.hideLoading();
                // A successful status with a null body falls into the error branch below.
                if (response.isSuccessful() && response.body() != null) {
                    // The snapshot is updated before the view gets it, so a later getSaveState
                    // returns the server's version.
                    mSignUpInformation = response.body().getOverview().getBody();
                    view.showData(mSignUpInformation);
                } else {
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        // The raw error body is parsed to a JSON tree and then mapped onto
                        // MyError. A failure while reading or parsing it is only logged, and the
                        // generic error is shown.
                        JsonElement mJson = response.errorBody() != null ? parser.parse(response.errorBody().string()) : null;
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    // Gson returns null for a null JsonElement, so a missing error body ends in
                    // the generic error, as does a parse failure.
                    if (errorResponse != null)
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    else
                        view.showError();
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
        Apis sectionAPIs = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        // Unlike the review call, this one sends the flag true along with the sign-up id.
        Call<OverviewResponse> call = sectionAPIs.confirmSignUpInformation(applicationLoader.getSignUpId(), true);
        call.enqueue(new Callback<OverviewResponse>() {
            @Override
            public void onResponse(Call<OverviewResponse> call, Response<OverviewResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    mSignUpInformation = response.body().getOverview().getBody();
                    // On success the view moves on to the result fragment with the server's
                    // snapshot, instead of showing the data in place.
                    view.replaceResultFragment(mSignUpInformation);
                } else {
                    // Error handling is the same as in the review call: the MyError meta message
                    // if the body parses, otherwise the generic error.
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement mJson = response.errorBody() != null ? parser.parse(response.errorBody().string()) : null;
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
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
            public void onFailure(Call<OverviewResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }
}
