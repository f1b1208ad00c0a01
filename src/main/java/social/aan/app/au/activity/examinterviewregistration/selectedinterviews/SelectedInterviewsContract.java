/*
 * Pairs the view and presenter for the selected-interviews screen; the presenter's saved-state
 * type is ResultAnouncement, and the view adds loading show and hide calls.
 */
package social.aan.app.au.activity.examinterviewregistration.selectedinterviews;

import social.aan.app.au.model.ResultAnouncement;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;

public class SelectedInterviewsContract {

    interface View extends BaseView<Presenter>{

        void showLoading();

        void hideLoading();

    }
    interface Presenter extends BasePresenter<View,ResultAnouncement>{

    }
}
