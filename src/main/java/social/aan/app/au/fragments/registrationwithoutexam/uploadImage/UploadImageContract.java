/*
 * Declares the two sides of the image-upload step: the view shows loading, errors and the
 * saved-image result, and the presenter takes the chosen file and sends it along with the
 * application object.
 */
package social.aan.app.au.fragments.registrationwithoutexam.uploadImage;

import java.io.File;

import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface UploadImageContract {
    interface View extends BaseView<Presenter> {
        void saveUserImage();

        void showErrorStateSend(String message);

        void showError();

        void createFullLoading();

        void hideLoading();

        void showInternetError();
    }

    interface Presenter extends BasePresenter<View,SignUpInformation> {

        void callUploadImageApi(ApplicationLoader applicationLoader, File file);


    }

}
