/*
 * Sends login credentials and fetches announcements through Retrofit, and passes the results to
 * the attached view. callLoginApi picks a sign-in endpoint by citizenship and shows a full-screen
 * loading state. On success it stores the returned sign-up information and hands it to goToSignup;
 * on failure it tries to parse the error body into MyError and show that message. The stored
 * sign-up information also serves as the saved state through getSaveState and onSaveState.
 * attachView must run before either request, because the callbacks call the view directly.
 */
package social.aan.app.au.activity.registrationwithexam.login;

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

public class RegistrationLoginPresenter implements RegistrationLoginContract.Presenter {
    private RegistrationLoginContract.View view;
    /**
     * Holds the parsed error from the latest failed login response. It is reset to null before
     * each parse, so an earlier error can never supply the next message.
     */
    private MyError errorResponse;
    private Call<AnnouncementResponse> announcementResponseCall;
    private SignUpInformationResponse signUpInformationResponse;
    private Call<GeneralResponse> generalResponseCall;

    /**
     * Starts with an empty SignUpInformationResponse, so getSaveState returns a non-null value
     * before any login or restore.
     */
    RegistrationLoginPresenter() {
        if (this.signUpInformationResponse == null) {
            this.signUpInformationResponse = new SignUpInformationResponse();
        }
    }


    @Override
    public SignUpInformationResponse getSaveState() {
        return signUpInformationResponse;
    }

    @Override
    public void start() {

    }

    @Override
    public void attachView(RegistrationLoginContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(SignUpInformationResponse signUpInformationResponse) {
        this.signUpInformationResponse = signUpInformationResponse;
    }

    @Override
    public void callLoginApi(ApplicationLoader app, String systemId, String userName, String password, String nationalCode, boolean isIranian, String selection, String deviceId) {
        // Uses the access-token service builder. If it returns null, no request is sent and the
        // view gets no callback at all, not even a loading state.
        Apis apiService = ServiceGenerator.createServiceWithAccessToken(Apis.class, app);
        // The signature is a hash of the username and password joined with no separator; for
        // example "ali" and "123" are hashed as "ali123".
        String ClientSignature = Utils.getHashValue(userName + password);
        if (apiService != null) {
            Call<RegistrationLoginResponse> registerCall;
            // Both endpoints receive the same arguments in the same order; only the endpoint
            // differs.
            if (isIranian) {
                registerCall = apiService.signInIrani(systemId, userName, nationalCode, password, 1, deviceId, ClientSignature);
            } else {
                registerCall = apiService.signInForeign(systemId, userName, nationalCode, password, 1, deviceId, ClientSignature);

            }
            // Loading is shown only once a call exists, and each callback path calls hideLoading
            // before any other view call.
            view.createFullLoading();
            registerCall.enqueue(new Callback<RegistrationLoginResponse>() {
                @Override
                public void onResponse(Call<RegistrationLoginResponse> call, Response<RegistrationLoginResponse> response) {
                    view.hideLoading();

                    if (response.isSuccessful() && response.body() != null) {
                        // Keeps the server's sign-up data, so later getSaveState calls return it
                        // rather than the empty default.
                        signUpInformationResponse = response.body().getSignUpInformationResponse();
                        view.goToSignup(response.body().getSignUpInformationResponse());
                    } else {
                        // Runs for a non-2xx response or an empty body. It reads errorBody as JSON
                        // in the MyError shape. An IOException or JsonParseException leaves
                        // errorResponse null, which falls back to the generic showError.
                        JsonParser jsonParser = new JsonParser();
                        errorResponse = null;
                        try {
                            JsonElement mJson = jsonParser.parse(response.errorBody().string());
                            Gson gson = new Gson();
                            errorResponse = gson.fromJson(mJson, MyError.class);
                        } catch (IOException e) {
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
                    view.hideLoading();
                    view.showError();
                }
            });
        }
    }

    @Override
    public void callAnnouncementApi(ApplicationLoader app) {
        // Announcements use the service built without authentication, so they can load before the
        // user has logged in.
        Apis apiService = ServiceGenerator.createServiceWithoutAuthentication(Apis.class, app);
        if (apiService != null) {
            announcementResponseCall = apiService.getAnnouncement();
            announcementResponseCall.enqueue(new Callback<AnnouncementResponse>() {
                @Override
                public void onResponse(Call<AnnouncementResponse> call, Response<AnnouncementResponse> response) {
                    // Only a successful response with a body reaches the view; any other response
                    // makes no view call.
                    if (response.isSuccessful() && response.body() != null) {
                        view.setAnnouncementText(response.body().getAnnouncement());
                    }else {
                        if (response.body() != null) {
                            response.body().getMeta();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AnnouncementResponse> call, Throwable t) {
                    view.showError();
                }
            });
        }
    }
}
