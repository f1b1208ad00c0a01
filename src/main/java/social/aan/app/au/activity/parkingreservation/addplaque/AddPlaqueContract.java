/*
 * Declares the MVP pair for this screen: the presenter sends a plate string for the current user,
 * and the view receives loading and error signals plus a plate-added or not-added result.
 */
package social.aan.app.au.activity.parkingreservation.addplaque;

import social.aan.app.au.model.Pelak;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public class AddPlaqueContract {
    //**************************************************
    interface Presenter extends BasePresenter<View, AddPlaque> {
        /**
         * carNumber is the dash-joined plate built by the activity.
         */
        void callAddCarNumberAPI(ApplicationLoader applicationLoader, String carNumber);
    }

    //**************************************************
    interface View extends BaseView<Presenter> {

        void showLoading();
        void hideLoading();
        void showError();
        void showErrorWithText(String error);
        void plaqueAdded(Pelak pelak);
        void plaqueNotAdded();
    }
}
