/*
 * Declares the view-presenter pair for registration without exam. The presenter keeps a
 * SignUpInformation as its saved state, fetches form details and submits the filled information.
 * It reports back through the view's loading, data, form-data and error callbacks.
 */
package social.aan.app.au.fragments.registrationwithoutexam;

import java.util.ArrayList;

import social.aan.app.au.model.FormDetail;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface RegistrationContract {
    interface View extends BaseView<Presenter> {
        void hideLoading();

        void showLoading();

        void showData();

        void formData(ArrayList<FormDetail> arrayList);

        void showError();

        void showErrorStateSend(String message);

        void createFullLoading();

        void showInternetError();
    }

    interface Presenter extends BasePresenter<View, SignUpInformation> {
        /**
         * Sends the given information together with the form details that the view received
         * earlier through formData.
         */
        void callUpdateApi(ApplicationLoader applicationLoader, SignUpInformation information, ArrayList<FormDetail> formDetailArrayList);

        void callFormDetailsApi(ApplicationLoader applicationLoader);
    }
}
