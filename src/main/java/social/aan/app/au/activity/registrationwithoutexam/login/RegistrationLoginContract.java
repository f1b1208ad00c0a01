/*
 * Defines the two sides of the login screen: the View lists what the presenter may ask the screen
 * to do, such as show loading, errors, announcements or the next step, and the Presenter adds the
 * login and announcement requests to the base presenter methods, with SignUpInformationResponse as
 * its saved state.
 */
package social.aan.app.au.activity.registrationwithoutexam.login;

import java.util.ArrayList;

import social.aan.app.au.model.Announcement;
import social.aan.app.au.model.General;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.au.net.response.SignUpInformationResponse;
import social.aan.app.messenger.ApplicationLoader;

public interface RegistrationLoginContract {
   interface View extends BaseView<Presenter> {

        void showErrorStateSend(String error);

        void showError();

        void showLoading();

        void hideLoading();

        void goToSignup(SignUpInformationResponse signUpInformationResponse);

        void setAnnouncementText(ArrayList<Announcement> announcementArrayList);

        void setGeneral(General signUpInformationResponse);

        void createFullLoading();

        void showInternetError();
    }

    interface Presenter extends BasePresenter<View, SignUpInformationResponse> {

        /**
         * Argument order matters: the activity passes the system id, the user name, the password,
         * the code, the nationality flag, a value for year, and the device id.
         */
        void callLoginApi(ApplicationLoader auApp, String system, String userName, String password, String nationalCode, boolean iranian, String year, String deviceId);


        void callAnnouncementApi(ApplicationLoader ap);

    }
}
