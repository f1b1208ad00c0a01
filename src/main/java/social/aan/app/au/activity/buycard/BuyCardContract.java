/*
 * Pairs the systems screen's view and presenter roles. The presenter loads systems and reports
 * back through the view's loading, data and error callbacks.
 */
package social.aan.app.au.activity.buycard;

import java.util.ArrayList;

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.model.System;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface BuyCardContract {

    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showError();

        void showData(ArrayList<System> systemArrayList);

        void showErrorWithText(String text);

    }

    interface Presenter extends BasePresenter<View, CardInformation> {
        /**
         * Takes the application object, which the presenter uses to build an authenticated API
         * service.
         */
        void callGetSystems(ApplicationLoader applicationLoader);

    }

}
