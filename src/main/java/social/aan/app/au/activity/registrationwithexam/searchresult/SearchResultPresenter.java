/*
 * Keeps field-place priorities consistent when one item is given a priority, and converts between
 * the full results and the selected subset. changePriority shifts the priorities of other selected
 * items in the list it is given. It then replaces the chosen item with a selected copy and pushes
 * a snapshot to the view. The other two methods only work on lists and make no view calls. No
 * saved state is kept.
 */
package social.aan.app.au.activity.registrationwithexam.searchresult;

import java.util.ArrayList;

import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.model.SignUpInformation;

public class SearchResultPresenter implements SearchResultContract.Presenter {
    private SearchResultContract.View view;
    private FieldPlace model;

    /**
     * Snapshot sent to the view. It is cleared and refilled on each changePriority call, so the
     * view always receives this same instance.
     */
    ArrayList<FieldPlace> dataSourceArrayList = new ArrayList<>();

    @Override
    public void start() {

    }

    @Override
    public void attachView(SearchResultContract.View view) {
        this.view = view;
    }

    @Override
    public void changePriority(ArrayList<FieldPlace> arrayList, FieldPlace fieldPlace, int priority, boolean reArrange, int position, int previousPriority) {
        FieldPlace fieldPlaceTemp = new FieldPlace(fieldPlace.getId(), fieldPlace.getMajorName(), fieldPlace.getMajorCode(), fieldPlace.getLocationName(), fieldPlace.getLocationCode(), fieldPlace.getPriority());
        fieldPlaceTemp.setSelected(fieldPlace.isSelected());
        // beforePriority is the priority the item holds when the call arrives.
        int beforePriority = fieldPlaceTemp.getPriority();
        // The item must be in the list (matched by equals); otherwise indexOf returns -1 and the
        // later set call throws.
        int myApiPosition = arrayList.indexOf(fieldPlace);

        // A previousPriority of -1 skips all shifting.
        if (previousPriority != -1) {
            // Moving to a later priority shifts the selected items from beforePriority up to
            // priority-1 by one. For example, before 2 and new 5: items at 2, 3 and 4 become 3, 4
            // and 5. The chosen item's own entry is overwritten afterwards.
            if (beforePriority < priority) {
                for (int i = 0; i < arrayList.size(); i++) {
                    FieldPlace fieldPlace1 = arrayList.get(i);
                    if (fieldPlace1.isSelected()) {
                        if (fieldPlace1.getPriority() >= beforePriority && fieldPlace1.getPriority() < priority) {
                            int newPriority = fieldPlace1.getPriority() + 1;
                            arrayList.get(i).setPriority(newPriority);
                        }
                    }
                }
            } else {
                // Otherwise, selected items with priorities above priority and up to
                // beforePriority drop by one. For example, before 5 and new 2: items at 3, 4 and 5
                // become 2, 3 and 4.
                for (int i = 0; i < arrayList.size(); i++) {
                    FieldPlace fieldPlace1 = arrayList.get(i);
                    if (fieldPlace1.isSelected()) {
                        if (beforePriority >= fieldPlace1.getPriority() && priority < fieldPlace1.getPriority()) {
                            arrayList.get(i).setPriority((fieldPlace1.getPriority() - 1));

                        }
                    }
                }
            }
        }

        // The copy replaces the original, so any shift applied above to the original entry is
        // discarded.
        arrayList.set(myApiPosition, fieldPlaceTemp);
        dataSourceArrayList.clear();
        dataSourceArrayList.addAll(arrayList);
        // tempOb is the same object as fieldPlaceTemp, now held in both lists, so marking it
        // selected also changes arrayList.
        FieldPlace tempOb = dataSourceArrayList.get(myApiPosition);
        tempOb.setSelected(true);
        dataSourceArrayList.set(myApiPosition, tempOb);
        view.reloadDataList(dataSourceArrayList);
    }


    @Override
    public ArrayList<FieldPlace> turnOnSelectedFieldPlacesIfAlreadyAdded(ArrayList<FieldPlace> arrayListApi, ArrayList<FieldPlace> arrayListSelected) {
        // An empty selected list returns the API list unchanged. Otherwise every pair is compared,
        // and if ids repeat in the selected list, the last match sets the priority. The API list
        // is changed in place and returned.
        if (arrayListSelected.size() != 0) {
            for (int i = 0; i < arrayListApi.size(); i++) {
                for (int j = 0; j < arrayListSelected.size(); j++) {
                    if (arrayListApi.get(i).getId() == arrayListSelected.get(j).getId()) {
                        arrayListApi.get(i).setSelected(true);
                        arrayListApi.get(i).setPriority(arrayListSelected.get(j).getPriority());
                    }
                }
            }

        }
        return arrayListApi;
    }

    @Override
    public ArrayList<FieldPlace> removeUnselectedFieldPlaces(ArrayList<FieldPlace> arrayList) {
        // Builds a new list of the same objects in their original order; it is empty if nothing is
        // selected.
        ArrayList<FieldPlace> temp = new ArrayList<>();
        for (FieldPlace iter : arrayList) {
            if (iter.isSelected()) {
                temp.add(iter);
            }
        }
        return temp;

    }

    @Override
    public SignUpInformation getSaveState() {
        return null;
    }

    @Override
    public void onSaveState(SignUpInformation signUpInformation) {
    }
}
