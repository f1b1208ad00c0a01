/*
 * Holds the list logic for the search result screen: merging earlier selections into fresh data,
 * keeping only selected entries for the result, and renumbering priorities when one entry gets a
 * new priority. Only changePriority reports back, through view.reloadDataList, so attachView must
 * run before it. Saved state is not kept: getSaveState returns null and onSaveState ignores its
 * argument.
 */
package social.aan.app.au.activity.registrationwithoutexam.searchresult;

import java.util.ArrayList;

import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.model.SignUpInformation;

public class SearchResultPresenter implements SearchResultContract.Presenter {
    private SearchResultContract.View view;
    private FieldPlace model;
    /**
     * Rebuilt on each changePriority call and passed to the view, which copies it into its own
     * list.
     */
    ArrayList<FieldPlace> dataSourceArrayList = new ArrayList<>();


    @Override
    public SignUpInformation getSaveState() {
        return null;
    }

    @Override
    public void attachView(SearchResultContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(SignUpInformation signUpInformation) {

    }

    @Override
    public void start() {

    }

    @Override
    public ArrayList<FieldPlace> turnOnSelectedFieldPlacesIfAlreadyAdded(ArrayList<FieldPlace> allDataFromApi, ArrayList<FieldPlace> selectedFieldPlaces) {
        // With no selected entries the API list comes back untouched. Otherwise every pair is
        // compared by id, so n API entries and m selected entries take n times m checks. The API
        // list is changed in place and returned.
        if (selectedFieldPlaces.size() != 0) {
            for (int allIndex = 0; allIndex < allDataFromApi.size(); allIndex++) {
                for (int selectedIndex = 0; selectedIndex < selectedFieldPlaces.size(); selectedIndex++) {
                    if (allDataFromApi.get(allIndex).getId() == (selectedFieldPlaces.get(selectedIndex).getId())) {
                        allDataFromApi.get(allIndex).setSelected(true);
                        allDataFromApi.get(allIndex).setPriority(selectedFieldPlaces.get(selectedIndex).getPriority());
                    }
                }
            }
        }
        return allDataFromApi;
    }

    @Override
    public ArrayList<FieldPlace> removeUnselectedFieldPlaces(ArrayList<FieldPlace> fieldPlaceArrayList) {
        // Builds a new list and leaves the input unchanged. Order is kept, and an empty or
        // all-unselected input gives an empty list.
        ArrayList<FieldPlace> backData = new ArrayList<>();
        for (int i = 0; i < fieldPlaceArrayList.size(); i++) {
            FieldPlace fieldPlace = fieldPlaceArrayList.get(i);
            if (fieldPlace.isSelected()) {
                backData.add(fieldPlace);
            }
        }
        return backData;
    }

    @Override
    public void changePriority(ArrayList<FieldPlace> fieldPlaceArrayList, FieldPlace fieldPlace, int priorityNumber, boolean fieldSelected,int oldPosition,int priorityToErase) {

        // The copy keeps fieldPlace's id, names, codes, priority and selected flag as they are at
        // the call, and it later replaces the original in the list.
        FieldPlace fp = new FieldPlace(fieldPlace.getId(), fieldPlace.getMajorName(), fieldPlace.getMajorCode(), fieldPlace.getLocationName(), fieldPlace.getLocationCode(), fieldPlace.getPriority());
        fp.setSelected(fieldPlace.isSelected());
        int currentPriority = fp.getPriority();
        // indexOf uses equals. If fieldPlace is not in the list this is -1, and the set call below
        // throws IndexOutOfBoundsException.
        int clickPosition = fieldPlaceArrayList.indexOf(fieldPlace);

        // Renumbering runs only when priorityToErase is not -1.
        if(priorityToErase != -1){
            // Moving from currentPriority to a larger priorityNumber adds one to each selected
            // priority p with currentPriority <= p < priorityNumber. For example, from 2 to 5,
            // priorities 2, 3 and 4 become 3, 4 and 5. Equal values take the else branch, whose
            // range is then empty.
            if (currentPriority < priorityNumber) {
                for (int i = 0; i < fieldPlaceArrayList.size(); i++) {
                    final FieldPlace fieldPlaceTemp = fieldPlaceArrayList.get(i);
                    if (fieldPlaceTemp.isSelected() && fieldPlaceTemp.getPriority() >= currentPriority && fieldPlaceTemp.getPriority() < priorityNumber) {
                        fieldPlaceArrayList.get(i).setPriority(fieldPlaceTemp.getPriority() + 1);
                    }
                }
            } else {
                // Otherwise a selected priority p with priorityNumber < p <= currentPriority drops
                // by one. For example, from 5 to 2, priorities 3, 4 and 5 become 2, 3 and 4.
                for (int i = 0; i < fieldPlaceArrayList.size(); i++) {
                    final FieldPlace fieldPlaceTemp = fieldPlaceArrayList.get(i);
                    if (fieldPlaceTemp.isSelected() && (currentPriority >= fieldPlaceTemp.getPriority()) && priorityNumber < fieldPlaceTemp.getPriority()) {
                        fieldPlaceArrayList.get(i).setPriority(fieldPlaceTemp.getPriority() - 1);
                    }
                }
            }
        }

        // This runs after the loops, so any shift applied to the original object is dropped and
        // the entry holds the copied values.
        fieldPlaceArrayList.set(clickPosition, fp);
        dataSourceArrayList.clear();
        dataSourceArrayList.addAll(fieldPlaceArrayList);

        // The copy is marked selected, so the clicked entry counts as chosen even if it was not
        // selected before.
        FieldPlace newFieldPlace = dataSourceArrayList.get(clickPosition);
        newFieldPlace.setSelected(true);
        dataSourceArrayList.set(clickPosition, newFieldPlace);

        view.reloadDataList(dataSourceArrayList);
    }

}
