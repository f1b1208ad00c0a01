/*
 * Handles the results login for ResultsLoginActivity. attachView must run before
 * callResultAnnouncementLoginApi, which uses the view to show the loading dialog and then move on
 * to the results screen. The saved state is a SignUpInformationResponse, empty at construction and
 * replaced by onSaveState.
 */
package social.aan.app.au.activity.resultsannouncement.login;

import retrofit2.Call;

import social.aan.app.au.net.response.MyError;
import social.aan.app.au.net.response.RegistrationLoginResponse;
import social.aan.app.au.net.response.SignUpInformationResponse;

public class ResultsLoginPresenter implements ResultsLoginContract.Presenter {

    private ResultsLoginContract.View view;
    private SignUpInformationResponse model;

    private MyError errorResponse;
    private Call<RegistrationLoginResponse> loginResponseCall;

    ResultsLoginPresenter() {
        // model is always null at this point, so each presenter starts with a new empty response.
        if (model == null) {
            model = new SignUpInformationResponse();

        }
    }

    @Override
    public SignUpInformationResponse getSaveState() {
        return model;
    }

    @Override
    public void attachView(ResultsLoginContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(SignUpInformationResponse signUpInformationResponse) {
        this.model = signUpInformationResponse;
    }

    @Override
    public void start() {
    }

    @Override
    public void callResultAnnouncementLoginApi(String userName,String nationalCode) {
        // Loading is shown before goToResultAnnouncement, which dismisses it. On the first call,
        // reversing the two calls would call dismiss on a dialog that does not exist yet.
        view.createFullLoading();
        view.goToResultAnnouncement();
    }

}
