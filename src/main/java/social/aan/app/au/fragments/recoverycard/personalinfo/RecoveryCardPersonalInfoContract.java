/*
 * Declares the view and presenter interfaces for a recovery screen: the presenter takes the
 * entered fields, runs a recovery request and reports back through the view's loading, error and
 * success callbacks.
 */
package social.aan.app.au.fragments.recoverycard.personalinfo;

import java.util.ArrayList;

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public class RecoveryCardPersonalInfoContract {

    interface View extends BaseView<Presenter> {
        void showErrorStateSend(String text);

        void showError();

        void createFullLoading();

        void showLoading();

        void hideLoading();

        void recoverySuccess(ArrayList<CardInformation> result);

        void showInternetError();
    }

    interface Presenter extends BasePresenter<View, CardInformation> {
        /**
         * The boolean chooses which of two requests the presenter builds, and idCodeZoj carries
         * whichever id code the view collected.
         */
        void callRecoveryApi(ApplicationLoader mApplicationLoader, String name, String family, String shenasname, String idCodeZoj, String mobile,boolean isIrani);
    }
}
