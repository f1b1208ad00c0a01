/*
 * Declares both sides of the interview selection screen. The presenter loads a ResultAnouncement
 * and toggles interview selection inside it. The view shows loading state and receives the object
 * after the first load and after each change.
 */
package social.aan.app.au.activity.examinterviewregistration;

import social.aan.app.au.activity.buycard.BuyCardContract;
import social.aan.app.au.model.CardInformation;
import social.aan.app.au.model.Interview;
import social.aan.app.au.model.ResultAnouncement;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public class ExamInterviewsRegistrationContract {

    /**
     * CardInformation is the save-state type used by onSaveState and getSaveState.
     */
    interface Presenter extends BasePresenter<View, CardInformation> {
        void callResultAnouncementApi(ApplicationLoader applicationLoader);
        void setUpdatedInterviewDatesListAfterSelect(ResultAnouncement mResultAnouncement, Interview interview);
        void removeSelecedInterview(ResultAnouncement mResultAnouncement, Interview interview);
    }

    interface View extends BaseView<BuyCardContract.Presenter> {
        void showLoading();

        void hideLoading();

        void succsessfulResult(ResultAnouncement mResultAnouncement);

        void changeViewAfterUpdateData(ResultAnouncement mResultAnouncement);
    }

}
