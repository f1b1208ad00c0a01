/*
 * Defines the calls between the results login screen and its presenter. The presenter receives a
 * login with user name and national code, and drives loading, errors and navigation through the
 * View methods. SignUpInformationResponse is the presenter's saved-state type.
 */
package social.aan.app.au.activity.resultsannouncement.login;

import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.au.net.response.SignUpInformationResponse;

public interface ResultsLoginContract {

    interface View extends BaseView<Presenter> {
        void showErrorStateSend(String error);

        void showError();

        void goToResultAnnouncement();

        void createFullLoading();

        void hideLoading();

    }

    interface Presenter extends BasePresenter<View, SignUpInformationResponse> {

        void callResultAnnouncementLoginApi(String userName,String nationalCode);

    }
}
