/*
 * Contract for the confirmation step, split into Presenter and View. The presenter is seeded with
 * a SignUpInformation through BasePresenter and runs the review/fetch and confirm calls with the
 * ApplicationLoader. The view receives loading, error, data and result callbacks.
 */
package social.aan.app.au.fragments.registrationwithoutexam.confirmation;

import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface ConfirmContract {

    interface Presenter extends BasePresenter<View, SignUpInformation> {
        /**
         * Implementations report the outcome through the View callbacks.
         */
        void callConfirmInformationApi(ApplicationLoader applicationLoader);

        void callReviewAndGetInformationApi(ApplicationLoader applicationLoader);
    }

    interface View extends BaseView<Presenter> {

        void replaceResultFragment(SignUpInformation mSignUpInformation);

        void showInternetError();

        void showLoading();

        void hideLoading();

        void showError();

        void showErrorWithText(String message);

        void showData(SignUpInformation mSignUpInformation);
    }
}
