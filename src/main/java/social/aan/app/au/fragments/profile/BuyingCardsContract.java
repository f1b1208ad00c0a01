/*
 * Pairs the presenter and view interfaces for the card list screen. The presenter adds a single
 * callAPI request on top of BasePresenter, and the view receives loading toggles, the resulting
 * card list, or an error with or without message text.
 */
package social.aan.app.au.fragments.profile;

import java.util.ArrayList;

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface BuyingCardsContract {
    interface Presenter extends BasePresenter<View, CardInformation> {

        void callAPI(ApplicationLoader mApplicationLoader);
    }

    interface View extends BaseView<BuyingCardsContract.Presenter> {
        void showLoading();

        void showError();

        void hideLoading();

        /**
         * Show data in true state of result is ok
         */
        void onShowData(ArrayList<CardInformation> cardInformationList);

        void showErrorWithText(String error);

    }
}
