/*
 * Defines the overview screen's contract: the view shows loading, errors and goToFirst navigation,
 * and the presenter works on SignUpInformation and adds a logout action.
 */
package social.aan.app.au.fragments.registrationwithexam.overview;

import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface OverviewContract {
    interface View extends BaseView<Presenter> {
        void showError();
        void showLoading();
        void goToFirst();
        void hideLoading();


    }

    interface Presenter extends BasePresenter<View, SignUpInformation> {
        /**
         * Takes the application object, as the other presenters' network calls do.
         */
        void logOut(ApplicationLoader application);


    }
}
