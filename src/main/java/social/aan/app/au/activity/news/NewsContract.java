/*
 * Defines the contract between the news screen and its presenter: the presenter fetches news
 * through callNewsAPI and drives the view's loading, error and data callbacks, with NewsResponse
 * as the presenter's saved state.
 */
package social.aan.app.au.activity.news;

import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface NewsContract {

    interface View extends BaseView<presenter> {

        void showLoading();

        void hideLoading();

        void showProgressBarLoading();

        void hideProgressBarLoading();

        void showError();

        void showErrorWithText(String err);

        void onShowData(NewsResponse newsResponse);
    }

    interface presenter extends BasePresenter<View, NewsResponse> {

        void callNewsAPI(ApplicationLoader application);

    }
}
