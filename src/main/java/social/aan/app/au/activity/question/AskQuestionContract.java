/*
 * Defines the contract between the question screen and its presenter. The presenter makes the
 * network calls using the ApplicationLoader it is given and drives the view through these
 * callbacks. AskQuestion is the presenter's saved-state model type.
 */
package social.aan.app.au.activity.question;

import java.util.ArrayList;

import social.aan.app.au.model.AskQuestion;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface AskQuestionContract {
    interface View extends BaseView<Presenter> {
        //to show progressbar
        void showLoading();

        void hideLoading();

        //to show general error
        void showError();

        /**
         * Replaces everything currently shown with the given list.
         */
        void showData(ArrayList<AskQuestion> questionArrayList);

        /**
         * Takes no arguments, so the view builds the new entry from its own input field.
         */
        void addMessageToList();

        void showErrorWithText(String message);

        //to show network error
        void showInternetError();

    }

    /**
     * The second type argument, AskQuestion, is the state type that getSaveState and onSaveState
     * exchange.
     */
    interface Presenter extends BasePresenter<View, AskQuestion> {
        void callGetAnsweredQuestion(ApplicationLoader application);

        void callSendQuestion(ApplicationLoader application, String question);

    }
}
