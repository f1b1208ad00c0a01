/*
 * Pairs the payment dialog's view and presenter. The view shows loading and errors and receives
 * the payment URL. The presenter keeps a FoodOrder as saved state and requests that URL through
 * callPay.
 */
package social.aan.app.au.activity.foodreservation.payment;

import social.aan.app.au.model.FoodOrder;
import social.aan.app.au.model.User;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public class PaymentSnippetContract {

    interface View extends BaseView<Presenter> {

        void hideLoading();

        void onGetPaymentUrlSuccessResponse(String response);

        void showError();

        void showErrorWithText(String error);

        void showLoading();
    }

    interface Presenter extends BasePresenter<View, FoodOrder> {

        /**
         * Takes the application object for the authenticated request, the order id, and the user
         * whose id and type are sent with it.
         */
        void callPay(ApplicationLoader applicationLoader, int id, User mUser);
    }
}
