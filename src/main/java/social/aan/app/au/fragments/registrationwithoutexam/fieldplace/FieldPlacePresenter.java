/*
 * Carries out the field-place step's list edits and network calls for an attached view. Search and
 * submit build Retrofit services through ServiceGenerator with the ApplicationLoader and enqueue
 * them asynchronously. On a response each either calls the view's success method or parses the
 * error body with Gson into MyError and shows its meta message. The two list edits mutate the list
 * passed in, re-sort by priority and hand a separate list to reloadDataList. attachView must come
 * first, because these paths report through view.
 */
package social.aan.app.au.fragments.registrationwithoutexam.fieldplace;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.FieldPlace;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.AddFieldPlacesResponse;
import social.aan.app.au.net.response.FieldPlaceResponse;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class FieldPlacePresenter implements FieldPlaceContract.Presenter {
    private FieldPlaceContract.View view;
    /**
     * These hold the most recently enqueued calls; each new request replaces the reference.
     */
    Call<FieldPlaceResponse> callFieldPlaceResponse;
    Call<AddFieldPlacesResponse> callAddCourseResponse;
    /**
     * Scratch list for changePriority. It is reused across calls and handed to reloadDataList,
     * which copies its contents.
     */
    ArrayList<FieldPlace> dataSourceArrayList = new ArrayList<>();
    /**
     * Shared by both callbacks and reset to null before each parse, so a failed parse never shows
     * an earlier error.
     */
    private MyError errorResponse;
    private SignUpInformation model;

    /**
     * model is always null at this point, so a new SignUpInformation is created; onSaveState
     * replaces it later.
     */
    public FieldPlacePresenter(){
        if (model == null){
            model = new SignUpInformation();
        }
    }

    @Override
    public void eraseOneItem(ArrayList<FieldPlace> data, int postion) {
        // An empty list is left alone and nothing is reloaded; otherwise postion must be a valid
        // index or ArrayList.remove throws.
        if (data.size() > 0){
            //here we should delete the required item
            data.remove(postion);
            //and also update all the other items
            for (int i = 0; i < data.size(); i++) {
                // Example: priorities 1,2,3,4 with position 1 erased leave 1,3,4, and entries from
                // index 1 onward drop by one, giving 1,2,3. A priority of 1 is never lowered to 0.
                if (i >= postion){
                    if ((data.get(i).getPriority() - 1) != 0)
                        data.get(i).setPriority(data.get(i).getPriority() - 1);
                }
            }
            //we use comparator to sort arraylist by priority
            Collections.sort(data, new Comparator<FieldPlace>() {
                @Override
                public int compare(FieldPlace fieldPlace, FieldPlace t1) {
                    return ((Integer)fieldPlace.getPriority()).compareTo(t1.getPriority());
                }
            });

            //reloading list by creating new instance of fieldplace
            ArrayList<FieldPlace> modifiedDataSourceArr = new ArrayList<>();
            // These copies carry id, names, codes and priority, and setSelected is not called on
            // them. They form the separate list reloadDataList needs, because it clears the
            // fragment's list first.
            for (int i = 0; i < data.size(); i++) {
                FieldPlace oldItem = data.get(i);
                FieldPlace newItem = new FieldPlace(oldItem.getId() , oldItem.getMajorName() , oldItem.getMajorCode() ,
                        oldItem.getLocationName() , oldItem.getLocationCode() , oldItem.getPriority());
                modifiedDataSourceArr.add(newItem);
            }
            view.reloadDataList(modifiedDataSourceArr);
        }

    }

    @Override
    public void changePriority( ArrayList<FieldPlace> data,  FieldPlace item, int newPriority , int position){

        // The moved item is replaced by a copy holding its current priority and selected flag;
        // only entries flagged selected are shifted below.
        FieldPlace changedItem = new FieldPlace(item.getId() , item.getMajorName() , item.getMajorCode() ,
                item.getLocationName() , item.getLocationCode() , item.getPriority());
        changedItem.setSelected(item.isSelected());

       int priorityminus = changedItem.getPriority();
       // Moving later, e.g. from 2 to 4, raises selected entries with priority 2 or 3 to 3 and 4.
       // Moving earlier, e.g. from 5 to 2, lowers selected entries with priority 3, 4 or 5 to 2, 3
       // and 4. Equal priorities take the else branch and shift nothing.
       if (priorityminus < newPriority){
           for (int i = 0; i < data.size(); i++) {
               if (data.get(i).isSelected() && (data.get(i).getPriority() >= priorityminus && data.get(i).getPriority() < newPriority)){
                   //plus priority of all to new one
                   data.get(i).setPriority(data.get(i).getPriority() + 1);
               }
           }
       }else{
           for (int i = 0; i < data.size(); i++) {
               if (data.get(i).isSelected() && (priorityminus >= data.get(i).getPriority() && newPriority < data.get(i).getPriority())){
                   data.get(i).setPriority(data.get(i).getPriority() - 1);
               }
           }
       }

       // The copy replaces the entry at position after the shifts, so whatever the loops did to
       // that slot is discarded.
       data.set(position, changedItem);
       dataSourceArrayList.clear();
       dataSourceArrayList.addAll(data);
       //sorted by priority, so the ids sent on next follow the new priorities
       Collections.sort(dataSourceArrayList, new Comparator<FieldPlace>() {
           @Override
           public int compare(FieldPlace fieldPlace, FieldPlace t1) {
               return ((Integer)fieldPlace.getPriority()).compareTo(t1.getPriority());
           }
       });
       view.reloadDataList(dataSourceArrayList);

    }

    @Override
    public void callApiToSearchFieldPlaces(FieldPlace field, ApplicationLoader applicationLoader) {
        view.showLoading();
        // The location code is sent as a string, and the registration card id comes from
        // applicationLoader; all four query values are sent even when empty.
        callFieldPlaceResponse = ServiceGenerator.createServiceWithAccessToken(Apis.class , applicationLoader).searchFieldPlaces(field.getMajorCode() , String.valueOf(field.getLocationCode()) ,
                field.getMajorName() ,
                field.getLocationName() , applicationLoader.getRegistrationCardId());

                callFieldPlaceResponse.enqueue(new Callback<FieldPlaceResponse>() {
                    @Override
                    public void onResponse(Call<FieldPlaceResponse> call, Response<FieldPlaceResponse> response) {
                        view.hideLoading();
                        // A non-null list opens the results through changeFragment. A successful
                        // response with a null list falls through to the error branch, which has
                        // no error body to parse and so shows nothing.
                        if (response.isSuccessful() && response.body().getFieldPlaces() != null){
                            ArrayList<FieldPlace> data = response.body().getFieldPlaces();
                            view.changeFragment(data);
                        }else{
                            JsonParser jsonParser = new JsonParser();
                            errorResponse = null;
                            try {
                                // A missing or unparseable error body leaves errorResponse null,
                                // so no message is shown.
                                JsonElement elem = response.errorBody() != null ? jsonParser.parse(response.errorBody().string()) : null;
                                Gson gson = new Gson();
                                errorResponse = gson.fromJson(elem, MyError.class);
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                            }
                            if (errorResponse != null){
                                view.showErrorStateSend(errorResponse.getMeta().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FieldPlaceResponse> call, Throwable t) {
                        // A transport failure only hides loading; no message reaches the user.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void callApiToAddFieldPlaces(String fieldPlaceIds , int userId, ApplicationLoader applicationLoader) {
        view.showLoading();
        // fieldPlaceIds is the comma-joined id list built by the fragment, and userId is the
        // sign-up id it passes.
        callAddCourseResponse = ServiceGenerator.createServiceWithAccessToken(Apis.class , applicationLoader).addFieldPlaces(fieldPlaceIds
                ,
                userId);

        callAddCourseResponse.enqueue(new Callback<AddFieldPlacesResponse>() {
            @Override
            public void onResponse(Call<AddFieldPlacesResponse> call, Response<AddFieldPlacesResponse> response) {
                view.hideLoading();
                // Success needs a non-null data payload; any other response goes through the same
                // error parsing as the search.
                if (response.isSuccessful() && response.body().getData() != null){
                    response.body().getData();
                    view.successfulAddCourse();
                }else{
                    JsonParser jsonParser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement elem = response.errorBody() != null ? jsonParser.parse(response.errorBody().string()) : null;
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(elem, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null){
                        view.showErrorStateSend(errorResponse.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddFieldPlacesResponse> call, Throwable t) {
                    // As with the search, a failure only hides loading.
                    view.hideLoading();
            }
        });
    }

    @Override
    public void done() {
    }

    @Override
    public void tryAgainSend() {

    }

    /**
     * getSaveState and onSaveState only read and replace model; nothing else here touches it.
     */
    @Override
    public SignUpInformation getSaveState() {
        return model;
    }

    @Override
    public void start() {

    }

    @Override
    public void attachView(FieldPlaceContract.View mView) {
        this.view = mView;
    }

    @Override
    public void onSaveState(SignUpInformation save) {
        this.model = save;
    }
}
