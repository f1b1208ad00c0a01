/*
 * Pairs the overview screen's view callbacks with a presenter whose saved state is a
 * SignUpInformation. The presenter also offers a logout that takes the application object;
 * OverviewFragment implements View and creates an OverviewPresenter.
 */
package social.aan.app.au.fragments.registrationwithoutexam.overview;

import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

/**
 * This interface specifies the contract between the view and
 * the presenter.
 */
public interface OverviewContract {

    interface View extends BaseView<Presenter> {

        /**
         * The fragment's version opens SystemsActivity with a cleared back stack and finishes its
         * own activity.
         */
        void goToFirst();

        void showLoading();

        void hideLoading();

        void showError();

    }

    interface Presenter extends BasePresenter<View, SignUpInformation> {

        void logOut(ApplicationLoader applicationLoader);

    }

}
