/*
 * Contract between the reservation login screen and its presenter. callLogin sends an identifier,
 * a second credential and a numeric type, and the view hears back through showData with the
 * resulting User, or through showError or showErrorWithText.
 */
package social.aan.app.au.activity.foodreservation.login;

import social.aan.app.au.model.User;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface FoodReservationLoginContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showError();

        void showData(User model);

        void showErrorWithText(String error);

    }

    interface Presenter extends BasePresenter<FoodReservationLoginContract.View, User> {

        void callLogin(ApplicationLoader applicationLoader, String studentNo, String nationalCode, int type);


    }


}
