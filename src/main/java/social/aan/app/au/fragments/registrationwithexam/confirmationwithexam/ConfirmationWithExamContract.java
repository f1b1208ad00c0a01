/*
 * Declares how the confirmation screen and its presenter talk: the View interface lists what the
 * presenter can ask the screen to show, and the Presenter interface lists the two server calls the
 * screen can trigger.
 */
package social.aan.app.au.fragments.registrationwithexam.confirmationwithexam;

import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

/**
 * This specifies the contract between the view and the presenter.
 */

public class ConfirmationWithExamContract
{
    /**
     * Methods the presenter uses to drive the screen: loading state, errors, filled data and
     * moving on to the result step.
     */
    interface View extends BaseView<Presenter>
    {

        void replaceResultFragment(SignUpInformation signUpInformation);

        void showInternetError();

        void showLoading();

        void hideLoading();

        void showError();

        void showErrorWithText(String text);

        void showData(SignUpInformation signUpInformation);

    }

    /**
     * Typed with this contract's View and with SignUpInformation as the state handed to it.
     */
    interface Presenter extends BasePresenter<View, SignUpInformation>
    {
        /**
         * Both calls take the application object, which the fragment gets from its activity.
         */
        void callReviewAndGetInformationApi(ApplicationLoader applicationLoader);

        void callConfirmInformationApi(ApplicationLoader applicationLoader);
    }
}
