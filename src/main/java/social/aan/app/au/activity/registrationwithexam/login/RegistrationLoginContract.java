/*
 * Defines the MVP contract for the login step of registration. The presenter runs the login and
 * announcement requests. The view receives calls for loading, errors, announcements and moving on
 * to sign-up. The presenter's saved state is a SignUpInformationResponse, passed to BasePresenter
 * as its state type.
 */
package social.aan.app.au.activity.registrationwithexam.login;

import java.util.ArrayList;

import social.aan.app.au.model.Announcement;
import social.aan.app.au.model.General;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.au.net.response.SignUpInformationResponse;
import social.aan.app.messenger.ApplicationLoader;

public interface RegistrationLoginContract {
    interface View extends BaseView<Presenter> {
        void goToSignup(SignUpInformationResponse signUpInformationResponse);

        void showError();

        void showInternetError();

        void showLoading();

        void createFullLoading();

        void hideLoading();

        void showErrorStateSend(String message);

        void setAnnouncementText(ArrayList<Announcement> entry);

        void setGeneral(General message);
    }


    interface Presenter extends BasePresenter<View, SignUpInformationResponse> {
        /**
         * The boolean chooses between two sign-in requests; the implementation names it isIranian.
         * No result is returned: outcomes reach the view through its callbacks.
         */
        void callLoginApi(ApplicationLoader app, String systemId, String userName, String password, String nationalCode, boolean haveCitizenShip, String selection, String deviceId);

        void callAnnouncementApi(ApplicationLoader app);
    }
}
