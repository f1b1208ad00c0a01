/*
 * Declares the two sides of the personal information step: a View that shows loading, data, errors
 * and the result screen, and a Presenter that runs the review and confirm API calls.
 */
package social.aan.app.au.fragments.registrationwithexam.personalinformationwithexam;

import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface PersonalInformationWithExamContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showData(SignUpInformation signUpInformation);

        void showError();

        void showErrorWithText(String text);

        void showInternetError();

        void replaceResultFragment(SignUpInformation signUpInformation);

    }

    /**
     * The type arguments tie this presenter to the View above and to SignUpInformation as its
     * saved state type.
     */
    interface Presenter extends BasePresenter<View, SignUpInformation> {

        void callReviewAndGetInformationApi(ApplicationLoader applicationLoader);

        void callConfirmInformationApi(ApplicationLoader applicationLoader);

    }

}
