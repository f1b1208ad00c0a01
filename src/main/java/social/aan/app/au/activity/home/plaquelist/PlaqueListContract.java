/*
 * Defines the two sides of the plate list screen. The presenter loads reservations that are in the
 * parking now, and the view shows loading, errors or the resulting list.
 */
package social.aan.app.au.activity.home.plaquelist;

import java.util.ArrayList;

import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.model.Pelak;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public class PlaqueListContract {
    /**
     * Pelak is the type of saved state the presenter stores and returns.
     */
    interface Presenter extends BasePresenter<View, Pelak> {

        void callGetReserveInParkingNowAPI(ApplicationLoader mApplication);

    }

    /**
     * Each method is called by the presenter around the load request.
     */
    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showError();

        void showErrorWithText(String errorWithText);

        void showData(ArrayList<ParkingReservation> parkingReservations);

    }
}
