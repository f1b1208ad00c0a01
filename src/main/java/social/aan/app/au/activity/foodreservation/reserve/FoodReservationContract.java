/*
 * Defines the two halves of the reservation screen's model–view–presenter split. The presenter
 * takes requests such as loading a week by index, creating an order from comma-separated food ids,
 * or fetching the initial wallet. It reports back only through the View methods, such as showWeek,
 * showWeekError, createFoodOrderDoneSuccessfully or getWallet.
 */
package social.aan.app.au.activity.foodreservation.reserve;

import java.util.ArrayList;

import social.aan.app.au.activity.foodreservation.wallet.Wallet;
import social.aan.app.au.model.FoodOrder;
import social.aan.app.au.model.User;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface FoodReservationContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showError();

        /**
         * Called when a week fails to load; the activity uses it to restore its requested week
         * index.
         */
        void showWeekError();


        void showErrorWithText(String errorMsg);

        void showWeek(Week week);

        void createFoodOrderDoneSuccessfully(FoodOrder foodOrder);

        void startFoodReservationLoginActivity();

        void getFoodReservationsDataForUser(ArrayList<FoodReservationUser> foodReservationUserArrayList);

        void getWallet(Wallet wallet);

    }

    interface Presenter extends BasePresenter<FoodReservationContract.View, FoodOrder> {

        void callGetFoodReservationData(ApplicationLoader applicationLoader, String accessToken);

        void callApiToCreateFoodOrder(ApplicationLoader applicationLoader, String foodsIds, User user);

        /**
         * num is the week index. The activity passes its weekNo, which the previous and next
         * buttons move by one.
         */
        void callGetFoodReservationWeeks(ApplicationLoader applicationLoader,int num);

        void callGetFoodReservationForUser(ApplicationLoader applicationLoader);

        void getInitialWalletData();

    }
}
