/*
 * Pairs the search result screen with its presenter: the activity implements View, and
 * SearchResultPresenter implements Presenter with SignUpInformation as its saved-state type. The
 * presenter edits the list and pushes the result back through reloadDataList.
 */
package social.aan.app.au.activity.registrationwithoutexam.searchresult;

import java.util.ArrayList;

import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;

public class SearchResultContract {

    interface View extends BaseView<Presenter> {
        void showInternetError();

        void reloadDataList(ArrayList<FieldPlace> fieldPlaceListArrayList);

    }

    interface Presenter extends BasePresenter<View, SignUpInformation> {

        /**
         * Marks each API entry whose id matches a selected entry and copies that entry's priority
         * onto it.
         */
        ArrayList<FieldPlace> turnOnSelectedFieldPlacesIfAlreadyAdded(ArrayList<FieldPlace> allDataFromApi, ArrayList<FieldPlace> selectedFieldPlaces);

        ArrayList<FieldPlace> removeUnselectedFieldPlaces(ArrayList<FieldPlace> fieldPlaceArrayList);

        void changePriority(ArrayList<FieldPlace> fieldPlaceArrayList, FieldPlace fieldPlace, int priority, boolean fieldSelected,int oldPosition,int priorityToErase);

    }
}
