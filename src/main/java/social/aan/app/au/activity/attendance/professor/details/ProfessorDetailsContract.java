/*
 * Declares the two sides of the session-details screen: the view methods the presenter calls
 * during a fetch, and the presenter's single fetch call, which takes the application object, user
 * id, user type and session id.
 */
package social.aan.app.au.activity.attendance.professor.details;

import social.aan.app.au.activity.attendance.Course;
import social.aan.app.au.model.SessionEventData;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface ProfessorDetailsContract {

    interface View extends BaseView<Presenter> {

        void hideLoading();

        void showLoading();

        void showError();

        void setRefresh();

        void onShowData(SessionEventData data);

        void showErrorWithText(String error);
    }

    interface Presenter extends BasePresenter<View,Course> {

        void getProfessorDetails(ApplicationLoader mApplicationLoader, int id, int type, int sessionId);

    }
}
