/*
 * MVP contract for the reservation result screen. The View exposes the loading, data and error
 * callbacks. The Presenter adds one call that fetches the user's reserved parkings, and its saved
 * state is a single ParkingReservation.
 */
package social.aan.app.au.activity.parkingreservation.result;

import java.util.ArrayList;

import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface ParkingReservationResultContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showError();

        /**
         * Receives the response's data list as parsed, which may be empty.
         */
        void onShowData(ArrayList<ParkingReservation> data);

        void showErrorWithText(String message);

    }

    interface Presenter extends BasePresenter<View, ParkingReservation> {

        /**
         * Needs the application object for the current user and for the access-token service.
         */
        void callGetReservedParkingsAPI(ApplicationLoader applicationLoader);

    }
}
