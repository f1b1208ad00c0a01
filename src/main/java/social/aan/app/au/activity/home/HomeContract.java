/*
 * Pairs a presenter that fetches the system list for the application with a view that shows the
 * list, loading state and errors. The base interfaces type each side by the other.
 */
package social.aan.app.au.activity.home;

import java.util.ArrayList;

import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface HomeContract {

    interface Presenter extends BasePresenter<HomeContract.View,social.aan.app.au.model.System> {

        /**
         * Results or failures are expected to come back through the View's showData or error
         * methods.
         */
        void callGetSystems(ApplicationLoader application);
    }

    interface View extends BaseView<HomeContract.Presenter> {
        void showData(ArrayList<social.aan.app.au.model.System> systems);
        void showLoading();
        void hideLoading();
        void showError();
        void showErrorWithText(String message);
        void showInternetError();
    }
}
