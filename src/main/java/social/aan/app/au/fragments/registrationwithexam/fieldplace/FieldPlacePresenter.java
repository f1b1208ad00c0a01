/*
 * Presenter for a screen that keeps an ordered list of major-and-location choices, each with a
 * numeric priority. It renumbers and re-sorts that list when an entry is removed or moved, and
 * hands the result to the attached view. It also runs two asynchronous Retrofit calls through a
 * token-bearing service: one searches for matching choices and one submits a priority list for a
 * registration card. Both callbacks share one parsed error object, and every view call assumes
 * attachView has already run.
 */
package social.aan.app.au.fragments.registrationwithexam.fieldplace;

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
    /**
     * Created empty in the constructor, so getSaveState returns a non-null value until onSaveState
     * replaces it.
     */
    private SignUpInformation model;
    private FieldPlaceContract.View view;
    Call<FieldPlaceResponse> callFieldPlaceResponse;
    /**
     * Filled only by changePriority; eraseOneItem works on its parameter of the same name, not on
     * this list.
     */
    ArrayList<FieldPlace> dataSourceArrayList = new ArrayList<>();
    /**
     * Shared by both request callbacks; each callback clears it before parsing so an earlier error
     * is never shown again.
     */
    private MyError errorResponse;
    Call<AddFieldPlacesResponse> callAddCourseResponse;


    /**
     * The field has no initializer, so this check always passes on construction.
     */
    public FieldPlacePresenter() {
        if (model == null)
            model = new SignUpInformation();
    }

    @Override
    public void onSaveState(SignUpInformation signUpInformation) {
        model = signUpInformation;
    }

    @Override
    public void eraseOneItem(ArrayList<FieldPlace> dataSourceArrayList , int position) {
        if (dataSourceArrayList.size() > 0) {
            dataSourceArrayList.remove(position);
            // Items after the removed one move up by one priority, never below 1
            for (int i = 0; i < dataSourceArrayList.size(); i++) {
                // The test compares list indexes, not priorities, so renumbering is correct only
                // if the list was already in priority order.
                if (i >= position) {
                    if (dataSourceArrayList.get(i).getPriority()-1!=0)
                    dataSourceArrayList.get(i).setPriority(dataSourceArrayList.get(i).getPriority() - 1);
                }

            }
            Collections.sort(dataSourceArrayList, new Comparator<FieldPlace>() {
                @Override
                public int compare(FieldPlace fieldPlaceObj1, FieldPlace fieldPlaceObj2) {
                    return Integer.valueOf(fieldPlaceObj1.getPriority())
                            .compareTo(fieldPlaceObj2.getPriority());
                }
            });

            // The view receives fresh copies. Unlike changePriority, these copies do not carry
            // over the selected flag.
            ArrayList<FieldPlace> data = new ArrayList<>();

            for (int i = 0; i < dataSourceArrayList.size(); i++) {
                FieldPlace course = dataSourceArrayList.get(i);
                data.add(new FieldPlace(course.getId() , course.getMajorName() , course.getMajorCode() , course.getLocationName() , course.getLocationCode() , course.getPriority()));
            }
            view.reloadDataList(data);
        }
    }

    @Override
    public void changePriority(ArrayList<FieldPlace> dataSourceArrayList, FieldPlace newField, int priority, int position) {
        // The copy keeps newField's own priority, which becomes the old slot for the shift below,
        // while priority is the target slot.
        FieldPlace field = new FieldPlace(newField.getId() , newField.getMajorName() , newField.getMajorCode() , newField.getLocationName() , newField.getLocationCode() , newField.getPriority());
        field.setSelected(newField.isSelected());
        int priorityWhereChange = field.getPriority();

        // Shift the selected items lying between the old and the new priority
        if (priorityWhereChange < priority) {
            for (int i = 0; i < dataSourceArrayList.size(); i++) {
                FieldPlace fieldPlace = dataSourceArrayList.get(i);
                if (fieldPlace.isSelected()) {
                    if (fieldPlace.getPriority() >= priorityWhereChange && fieldPlace.getPriority() < priority) {
                        dataSourceArrayList.get(i).setPriority(fieldPlace.getPriority() + 1);
                    }
                }
            }
        } else {
            for (int i = 0; i < dataSourceArrayList.size(); i++) {
                FieldPlace fieldPlace = dataSourceArrayList.get(i);
                if (fieldPlace.isSelected()) {
                    if (priorityWhereChange >= fieldPlace.getPriority() && priority < fieldPlace.getPriority()) {
                        dataSourceArrayList.get(i).setPriority(fieldPlace.getPriority() - 1);
                    }
                }
            }
        }

        // Overwrites whatever the loop did to the entry at position, so that slot ends up with the
        // copy's priority.
        dataSourceArrayList.set(position, field);
        // The member list shares its entry objects with the caller's list, but only the member
        // list is sorted.
        this.dataSourceArrayList.clear();
        this.dataSourceArrayList.addAll(dataSourceArrayList);
        // Sorted ascending by priority, so the ids sent on next follow the new priorities.
        Collections.sort(this.dataSourceArrayList, new Comparator<FieldPlace>() {
            @Override
            public int compare(FieldPlace fieldPlaceObj1, FieldPlace fieldPlaceObj2) {
                return Integer.valueOf(fieldPlaceObj1.getPriority())
                        .compareTo(fieldPlaceObj2.getPriority());
            }
        });
        view.reloadDataList(this.dataSourceArrayList);
    }

    /**
     * No-op, like tryAgainSend and start.
     */
    @Override
    public void done() {

    }

    @Override
    public void tryAgainSend() {

    }

    @Override
    public void callApiToSearchFieldPlaces(FieldPlace field , final ApplicationLoader app) {
        // Each callback below calls hideLoading first, whether the request succeeded, was rejected
        // or failed.
        view.showLoading();
        // The location code is turned into text by string concatenation, and the registration card
        // id comes from the application object.
        callFieldPlaceResponse = ServiceGenerator.createServiceWithAccessToken(Apis.class, app)
                .searchFieldPlaces(field.getMajorCode(), field.getLocationCode() + "", field.getMajorName(), field.getLocationName(), app.getRegistrationCardId());
        callFieldPlaceResponse.enqueue(new Callback<FieldPlaceResponse>() {
            @Override
            public void onResponse(Call<FieldPlaceResponse> call, Response<FieldPlaceResponse> response) {
                view.hideLoading();
                // Only a successful response with a non-null list reaches changeFragment; anything
                // else goes to error parsing.
                if (response.isSuccessful() && response.body().getFieldPlaces() != null) {
                    ArrayList<FieldPlace> courses = response.body().getFieldPlaces();
                    view.changeFragment(courses);
                } else {
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        // With no error body, the element is null and Gson returns null, so no
                        // message is shown.
                        JsonElement element = response.errorBody() != null ? parser.parse(response.errorBody().string()) : null;
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(element, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    // If the body can't be read or parsed, the view gets no error message, only
                    // the hidden loading state.
                    if (errorResponse != null) view.showErrorStateSend(errorResponse.getMeta().getMessage());
                }
            }

            @Override
            public void onFailure(Call<FieldPlaceResponse> call, Throwable t) {
                // A network failure only hides loading; the view is not told anything else.
                view.hideLoading();
            }
        });
    }

    @Override
    public void callApiToAddFieldPlaces(String listPriority, int registrationCard, final ApplicationLoader application) {
        view.showLoading();
        // The priority list string is sent exactly as given.
        callAddCourseResponse = ServiceGenerator.createServiceWithAccessToken(Apis.class, application).addFieldPlaces(listPriority ,  registrationCard);
        callAddCourseResponse.enqueue(new Callback<AddFieldPlacesResponse>() {
            @Override
            public void onResponse(Call<AddFieldPlacesResponse> call, Response<AddFieldPlacesResponse> response) {
                view.hideLoading();
                // Success requires both a 2xx status and non-null data.
                if (response.isSuccessful() && response.body().getData() != null) {
                    response.body().getData();
                    view.successfulAddCourse();
                } else {
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement element = response.errorBody() != null ? parser.parse(response.errorBody().string()) : null;
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(element, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null)
                        view.showErrorStateSend(errorResponse.getMeta().getMessage());

                }
            }

            @Override
            public void onFailure(Call<AddFieldPlacesResponse> call, Throwable t) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void attachView(FieldPlaceContract.View view) {
        // Must be called before any other method that uses the view.
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public SignUpInformation getSaveState() {
        return model;
    }


}
