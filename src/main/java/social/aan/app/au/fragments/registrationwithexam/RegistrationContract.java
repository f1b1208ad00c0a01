/*
 * Declares the two sides of the registration screen's view–presenter pair. The presenter fetches
 * form field details and submits the filled sign-up information. The view receives the field list
 * and shows loading, success and error states. The presenter is bound to its view and saves
 * SignUpInformation as its state.
 */
package social.aan.app.au.fragments.registrationwithexam;

import java.util.ArrayList;

import social.aan.app.au.model.FormDetail;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface RegistrationContract {

    interface View extends BaseView<Presenter> {
        void formData(ArrayList<FormDetail> formDetailArrayList);

        void createFullLoading();

        void showErrorStateSend(String error);

        void showLoading();

        void hideLoading();

        void showData();

        void showError();

        void showInternetError();
    }

    interface Presenter extends BasePresenter<View, SignUpInformation> {
        void callUpdateApi(ApplicationLoader applicationLoader, SignUpInformation information, ArrayList<FormDetail> formDetailArrayList);

        void callFormDetailsApi(ApplicationLoader applicationLoader);

    }

}
