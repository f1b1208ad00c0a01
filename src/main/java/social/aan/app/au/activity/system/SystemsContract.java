/*
 * Pairs the systems screen with its presenter: the presenter loads the systems for an application
 * context, and the view receives loading, error and data callbacks.
 */
package social.aan.app.au.activity.system;

import java.util.ArrayList;

import social.aan.app.au.model.System;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface SystemsContract {

    interface Presenter extends BasePresenter<View, System> {
        void callGetSystems(ApplicationLoader applicationLoader);
    }


    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showError();

        /**
         * showData gets the loaded list; showErrorWithText gets a server message, while showError
         * covers cases without one.
         */
        void showData(ArrayList<System> cards);

        void showErrorWithText(String errMsg);

        void showInternetError();
    }

}
