/*
 * Pairs the OTP screen's view callbacks with its presenter. The presenter verifies an entered code
 * or requests a new SMS, and reports back through loading, error and success calls. OTP is the
 * state type the presenter saves through BasePresenter.
 */
package social.aan.app.au.activity.sso.otp;

import social.aan.app.au.model.OTP;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public class OtpContract {

    interface View extends BaseView<Presenter> {
        void showErrorStateSend(String errorMsg);

        void showError();


        void hideLoading();

        void createFullLoading();

        /**
         * Receives the server message and the OTP data once the code is accepted.
         */
        void successfulResponse(String message, OTP model);

        void successfulResendCodeResponse(String message);
    }

    interface Presenter extends BasePresenter<View,OTP> {

        /**
         * code is what the user entered.
         */
        void callCreateOtpApi(ApplicationLoader mApplicationLoader, String mMobileNo, String code, String deviceId);

        /**
         * Requests a new SMS code for phoneNo. Success is reported through
         * successfulResendCodeResponse.
         */
        void callCreateSsoApi(ApplicationLoader applicationLoader, String phoneNo);
    }
}
