/*
 * Defines the MVP pair for the field-place step. The View is what the presenter calls back to show
 * errors, loading, search results, a replaced list, a successful submit or a connection error. The
 * Presenter takes the searches, submits and list edits the fragment forwards.
 */
package social.aan.app.au.fragments.registrationwithoutexam.fieldplace;

import java.util.ArrayList;

import social.aan.app.au.fragments.registrationwithoutexam.RegistrationContract;
import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface FieldPlaceContract {
    interface View extends BaseView<RegistrationContract.Presenter> {
        public void showErrorStateSend(String meta);
        public void showLoading();
        public void hideLoading();
        public void changeFragment(ArrayList<FieldPlace> apiData);
        public void reloadDataList(ArrayList<FieldPlace> data);
        public void successfulAddCourse();
        public void showInternetError();
    }
    interface Presenter extends BasePresenter<View , SignUpInformation>{

        public void callApiToSearchFieldPlaces(FieldPlace field, ApplicationLoader applicationLoader);
        //call to api
        public void callApiToAddFieldPlaces(String stringIds , int userId, ApplicationLoader applicationLoader);

        public void tryAgainSend();

        /**
         * Both list edits receive the caller's list, may modify it in place, and report the
         * outcome through View.reloadDataList.
         */
        public void eraseOneItem(ArrayList<FieldPlace> data, int postion);
        public void changePriority(ArrayList<FieldPlace> data ,FieldPlace item, int newPriority , int position);
        public void done();
    }

}
