/*
 * Declares the MVP pair for SSO login: the View receives loading state, errors, the unit list and
 * the logged-in user, and the Presenter exposes the three network requests that drive them.
 */
package social.aan.app.au.activity.sso.login;

import java.util.ArrayList;

import social.aan.app.au.activity.sso.TempData;
import social.aan.app.au.model.User;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface SSOLoginContract {
    interface View extends BaseView<Presenter> {
        /**
         * Delivers the logged-in user together with the credentials to cache for it.
         */
        void showData(User userData, TempData tempData);

        void showError();

        void hideLoading();

        void showLoading();

        void showErrorWithText(String errorText);

        /**
         * A callback: the presenter pushes the unit list into the view with it.
         */
        void setUniversitiesUnit(ArrayList<UniversityUnit> universityUnits);
    }

    interface Presenter extends BasePresenter<View, User> {
        /**
         * Takes a login type and extra system fields; the presenter copies the type into the
         * user's type fields.
         */
        void callLogin(ApplicationLoader applicationLoader, String identificationNo, String password, int type, String systemId, String nike_name, String systemPassword);

        void getSettingsUniversities(ApplicationLoader loader);

        void loginAssignNewRole(ApplicationLoader loader, String identificationNumber, String password, int schoolId);
    }
}
