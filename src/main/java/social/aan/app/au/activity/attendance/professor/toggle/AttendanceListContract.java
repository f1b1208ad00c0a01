/*
 * Defines the two sides of the professor attendance screen. The view receives loading, success,
 * error and student-list callbacks, and the presenter exposes four server requests that each take
 * the app context, the user's id and auth type, and a session id.
 */
package social.aan.app.au.activity.attendance.professor.toggle;

import java.util.ArrayList;

import social.aan.app.au.model.User;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface AttendanceListContract {
    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        /**
         * type is the status that was passed to callAPI, echoed back on success.
         */
        void onAttendanceSuccess(int type);

        void showError();

        void showErrorWithText(String text);

        void onConfirmSuccess();

        /**
         * Fed by both getProfessorDetails and getMeetingDetails, so it does not reveal which
         * request produced the list.
         */
        void onShowData(ArrayList<User> users);

    }

    interface Presenter extends BasePresenter<View, User> {
        void callAPI(ApplicationLoader applicationLoader, int userId, int authType, int sessionId, int studentId, int status);

        void confirmAPI(ApplicationLoader applicationLoader, int userId, int authType, int sessionId);

        void getProfessorDetails(ApplicationLoader applicationLoader, int userId, int authType, int sessionId);


        void getMeetingDetails(ApplicationLoader applicationLoader, int userId, int authType, int sessionId);


    }
}
