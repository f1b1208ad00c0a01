/*
 * Sets out the two sides of the plate screen: the presenter runs the list, remove and add calls,
 * and the view shows loading, errors and each result.
 */
package social.aan.app.au.activity.parkingreservation.pelakManagement;

import java.util.ArrayList;

import social.aan.app.au.model.Pelak;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface PelakManagementContract {
    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showError();

        void showErrorWithText(String errorText);

        void onCarNumberListReady(ArrayList<Pelak> pelakArrayList);

        void plaqueNumberRemoved(int plaqueId);

        /**
         * Receives the saved plate from the add response; its purge id becomes the id in the
         * returned FormValue.
         */
        void plaqueAdded(Pelak pelak);

    }

    interface Presenter extends BasePresenter<View, Pelak> {

        void callGetCarNumberListAPI(ApplicationLoader mApplicationLoader);

        /**
         * The id passed in is what plaqueNumberRemoved later receives, so it must match the purge
         * ids in the list.
         */
        void callRemoveCarNumberAPI(ApplicationLoader mApplicationLoader, int id);

        void callAddCarNumberAPI(ApplicationLoader mApplicationLoader, String carNumber);

    }
}
