/*
 * Pairs the mobile-entry screen's View callbacks with its Presenter. The Presenter's saved state
 * is an SSO model, and its single request takes the application object and the number.
 */
package social.aan.app.au.activity.sso.getmobile;

import social.aan.app.au.model.SSO;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public class GetMobileContract {


    public interface View extends BaseView<Presenter> {
        void showErrorStateSend(String mess);

        void showError();

        void hideLoading();

        void createFullLoading();

        void successfulResponse(String response);
    }

    interface Presenter extends BasePresenter<View, SSO> {

        void callCreateSsoApi(ApplicationLoader mApplicationLoader, String mobile);
    }


}
