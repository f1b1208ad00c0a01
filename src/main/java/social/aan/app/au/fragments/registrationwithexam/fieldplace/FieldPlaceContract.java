/*
 * Defines the calls between FieldFragment and its presenter. The presenter searches for field
 * places, submits the chosen ids, and changes priority or erases items in the list the fragment
 * passes in. The view answers with a list reload, a move to search results, success, or an error
 * message.
 */
package social.aan.app.au.fragments.registrationwithexam.fieldplace;

import java.util.ArrayList;

import social.aan.app.au.fragments.registrationwithexam.RegistrationContract;
import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;
import social.aan.app.messenger.ApplicationLoader;

public interface FieldPlaceContract {

    interface View extends BaseView<RegistrationContract.Presenter> {
        void showLoading();

        void hideLoading();

        void showErrorStateSend(String message);

        void reloadDataList(ArrayList<FieldPlace> arrayList);

        void changeFragment(ArrayList<FieldPlace> arrayList);

        void successfulAddCourse();

        void showInternetError();

    }

    interface Presenter extends BasePresenter<View, SignUpInformation> {

        void tryAgainSend();

        /**
         * ids is the comma-separated string built in FieldFragment, such as "12,7,30". The int is
         * the sign-up id from ApplicationLoader.
         */
        void callApiToAddFieldPlaces(String ids, int universityUserId,ApplicationLoader applicationLoader);

        /**
         * fieldPlace carries only the search text, with id 0.
         */
        void callApiToSearchFieldPlaces(FieldPlace fieldPlace,ApplicationLoader applicationLoader);

        void done();

        /**
         * FieldFragment passes its own adapter-backed list together with the row position from the
         * adapter.
         */
        void changePriority(ArrayList<FieldPlace> dataSourceArr,FieldPlace fieldPlace, int priority,int position);

        /**
         * FieldFragment calls this both for a direct erase and after the user confirms one.
         */
        void eraseOneItem(ArrayList<FieldPlace> dataSourceArr,int getPosition);


    }
}
