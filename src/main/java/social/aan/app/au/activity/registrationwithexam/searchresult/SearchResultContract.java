/*
 * MVP contract for the search-result screen. The view shows an internet error and redraws the
 * list. The presenter merges earlier selections into API results, filters the list down to
 * selected items, and reorders priorities.
 */
package social.aan.app.au.activity.registrationwithexam.searchresult;

import java.util.ArrayList;

import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;

public class SearchResultContract {
    interface View extends BaseView<Presenter> {
        void showInternetError();
        void reloadDataList(ArrayList<FieldPlace> list);
    }


    interface Presenter extends BasePresenter<View, SignUpInformation> {
        /**
         * Items in the two lists are matched by id; the API list is the one changed and returned.
         */
        ArrayList<FieldPlace> turnOnSelectedFieldPlacesIfAlreadyAdded(ArrayList<FieldPlace> arrayListApi, ArrayList<FieldPlace> arrayListSelected);

        ArrayList<FieldPlace> removeUnselectedFieldPlaces(ArrayList<FieldPlace> arrayList);

        void changePriority(ArrayList<FieldPlace> dataSourceArr, FieldPlace fieldPlace, int priority, boolean remPrevPriority, int position, int previousPriority);
    }
}
