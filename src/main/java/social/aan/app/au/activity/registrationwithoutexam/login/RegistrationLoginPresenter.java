/*
 * Sends the login and announcement requests with Retrofit and reports the results to the attached
 * view. callLoginApi picks the national or the foreign sign-in endpoint, sends a hash of the user
 * name and password, and opens the full loading dialog before sending. On success it keeps the
 * sign-up data as the saved state and asks the view to move on. On a failed response it tries to
 * read a MyError from the error body, to show the server's message. callAnnouncementApi uses an
 * unauthenticated service and passes any announcements to the view. attachView must be called
 * before either request, because every callback calls view.
 */
package social.aan.app.au.activity.registrationwithoutexam.login;

import android.support.annotation.NonNull;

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
import social.aan.app.au.net.response.AnnouncementResponse;
import social.aan.app.au.net.response.GeneralResponse;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.net.response.RegistrationLoginResponse;
import social.aan.app.au.net.response.SignUpInformationResponse;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Keeps the attached view, the last parsed error and the sign-up data that getSaveState returns.
 */
public class RegistrationLoginPresenter implements RegistrationLoginContract.Presenter {

    private RegistrationLoginContract.View view;
    private MyError errorResponse;
    private SignUpInformationResponse signUpInformationResponse;
    private Call<AnnouncementResponse> announcementResponseCall;
    private Call<GeneralResponse> generalResponseCall;

    /**
     * Every field is still null at construction, so the presenter always starts with an empty
     * sign-up response, and getSaveState does not return null before a login.
     */
    RegistrationLoginPresenter() {
        if (signUpInformationResponse == null) {
            signUpInformationResponse = new SignUpInformationResponse();
        }
    }

    @Override
    public SignUpInformationResponse getSaveState() {
        return signUpInformationResponse;
    }

    @Override
    public void attachView(RegistrationLoginContract.View v) {
        view = v;
    }

    @Override
    public void start() {
    }

    @Override
    public void onSaveState(@NonNull SignUpInformationResponse state) {
        // Replaces the saved state with the given object.
        signUpInformationResponse = state;
    }

    @Override
    public void callLoginApi(final ApplicationLoader auApp, String system, String userName, String password, String nationalCode, boolean iranian, String year, String deviceId) {
        // Uses the token-based service. If it returns null, no request is made and no loading
        // dialog appears.
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, auApp);
        // hash of user name and password sent along with the login request
        String fieldHash = userName + password;
        // The hash is taken over the plain concatenation, so user "ab" with password "cd" is
        // hashed as "abcd".
        fieldHash = Utils.getHashValue(fieldHash);
        if (apis != null) {
            Call<RegistrationLoginResponse> call;
            // The nationality flag picks the endpoint; both receive the same arguments.
            if (iranian) {
                call = apis.signInIrani(system, userName, nationalCode, password, 1, deviceId, fieldHash);
            } else {
                call = apis.signInForeign(system, userName, nationalCode, password, 1, deviceId, fieldHash);
            }
            // The dialog opened here is closed by goToSignup, showErrorStateSend or showError,
            // depending on the outcome.
            view.createFullLoading();
            call.enqueue(new Callback<RegistrationLoginResponse>() {
                @Override
                public void onResponse(Call<RegistrationLoginResponse> call, Response<RegistrationLoginResponse> response) {
                    // The loading state is reset before any result is handled, so every response
                    // unlocks the inputs.
                    view.hideLoading();
                    if (response.isSuccessful() && response.body() != null) {
                        // The sign-up data is saved before the view leaves the screen.
                        signUpInformationResponse = response.body().getSignUpInformationResponse();
                        view.goToSignup(response.body().getSignUpInformationResponse());
                    } else {
                        JsonParser jsonParser = new JsonParser();
                        // Cleared first, so that a MyError from an earlier failed login is not
                        // shown again.
                        errorResponse = null;
                        try {
                            // The server's message is shown when the error body parses into
                            // MyError; otherwise the general error is shown.
                            JsonElement jsonElement = jsonParser.parse(response.errorBody().string());
                            Gson gson = new Gson();
                            errorResponse = gson.fromJson(jsonElement, MyError.class);
                        } catch (IOException e) {
                            // If the body cannot be read or parsed, errorResponse stays null and
                            // the general error is shown.
                            e.printStackTrace();
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        if (errorResponse != null) {
                            view.showErrorStateSend(errorResponse.getMeta().getMessage());
                        } else {
                            view.showError();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RegistrationLoginResponse> call, Throwable t) {
                    // Network failures show the general error, which also closes the loading
                    // dialog.
                    view.hideLoading();
                    view.showError();
                }
            });
        }
    }


    @Override
    public void callAnnouncementApi(ApplicationLoader ap) {
        // Announcements are requested without an access token.
        Apis apis = ServiceGenerator.createServiceWithoutAuthentication(Apis.class, ap);
        if (apis != null) {
            announcementResponseCall = apis.getAnnouncement();
            announcementResponseCall.enqueue(new Callback<AnnouncementResponse>() {
                @Override
                public void onResponse(Call<AnnouncementResponse> call, Response<AnnouncementResponse> response) {
                    // Only a successful response with a body reaches the view; other responses
                    // change nothing on screen.
                    if (response.isSuccessful() && response.body() != null) {
                        view.setAnnouncementText(response.body().getAnnouncement());
                    } else if (response.body() != null) {
                        response.body().getMeta();
                    }
                }

                @Override
                public void onFailure(Call<AnnouncementResponse> call, Throwable t) {
                    // A failed announcement request shows the general error toast on the login
                    // screen.
                    view.showError();
                }
            });
        }

    }

}
