/*
 * Contract between the personal-info step of buying a card and its presenter. The presenter
 * submits a parameter map to create the card and reports back through the view's loading, error
 * and success callbacks; success carries the created CardInformation.
 */
package social.aan.app.au.fragments.buycard.personalinfo;

import java.util.HashMap;

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface BuyCardPersonalInfoContract {
    interface View extends BaseView<Presenter> {

        void onCreateCardSuccess(CardInformation cardInformation);

        void showErrorStateSend(String message);

        void showLoading();

        void showError();

        void hideLoading();
    }

    interface Presenter extends BasePresenter<View, CardInformation> {
        void callCardCreateApi(ApplicationLoader loader, HashMap<String, Object> param);
    }
}
