/*
 * Defines the view and presenter sides of the card purchase confirmation step: the presenter runs
 * the confirm call and reports back through the loading, error or onPurchase callbacks on the
 * view.
 */
package social.aan.app.au.fragments.buycard.confirmation;

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface BuyCardConfirmationContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void onPurchase(String paymentUrl);

        void showError();

        void showErrorWithText(String text);

        void showInternetError();

    }

    interface Presenter extends BasePresenter<View, CardInformation> {

        /**
         * purchaseId is the card's id; the fragment passes mCardInformation.getId().
         */
        void callConfirmAPI(ApplicationLoader mApplicationLoader, int purchaseId);
    }
}
