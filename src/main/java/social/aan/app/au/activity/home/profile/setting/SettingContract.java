/*
 * Pairs the settings screen's view with its presenter. The presenter receives the view through
 * attachView, uploads a profile image together with a name and email, and reports back through the
 * view's loading, error and saveUserImage callbacks. SignUpInformation is the presenter's
 * saved-state type.
 */
package social.aan.app.au.activity.home.profile.setting;

import android.net.Uri;

import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.model.User;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public class SettingContract {

    interface View extends BaseView<Presenter> {

        void saveUserImage(User user);

        void showError();

        void showErrorStateSend(String serverError);

        void createFullLoading();

        void showInternetError();

        void showLoading();

        void hideLoading();

    }

    interface Presenter extends BasePresenter<View, SignUpInformation> {

        void callUploadProfileImageApi(ApplicationLoader AUApplication, Uri resultUri,String name,String email);
    }
}
