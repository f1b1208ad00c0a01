/*
 * Defines the two sides of the parking reservation screen. The View receives lists of
 * universities, parkings, durations and car plates, a reservation result, and loading and error
 * signals. The Presenter starts one network request for each kind of data and, through
 * BasePresenter, holds a ParkingReservation as saved state.
 */
package social.aan.app.au.activity.parkingreservation;

import java.util.ArrayList;
import java.util.HashMap;

import social.aan.app.au.model.Pelak;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface ParkingReservationContract {

    interface View extends BaseView<Presenter> {
        void onUniversitiesReady(ArrayList<University> universities);

        void onParkingsReady(ArrayList<Parking> parkings);

        void onDurationsReady(ArrayList<Duration> durations);

        void onReservationSuccess(ParkingReservation parkingReservation);

        void onCarNumberListReady(ArrayList<Pelak> myPelakArrayList);

        void showLoading();

        void hideLoading();

        void showError();

        void showErrorWithText(String text);

        void showProgressBarLoading();

        void hideProgressBarLoading();
    }

    interface Presenter extends BasePresenter<View,ParkingReservation> {
        void callGetUniversitiesAPI(ApplicationLoader applicationLoader);

        void callGetParkingsAPI(ApplicationLoader applicationLoader, int universityId);

        /**
         * date and time describe the reservation start; the implementing presenter converts the
         * date to Gregorian before sending it.
         */
        void callGetDurationsAPI(ApplicationLoader applicationLoader, String date, String time);

        void callReserveAPI(ApplicationLoader applicationLoader, HashMap<String, Object> hashMap);

        void callGetCarNumberListAPI(ApplicationLoader applicationLoader);
    }
}
