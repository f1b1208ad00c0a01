/*
 * Presenter that fetches the current user's reserved parkings over Retrofit and reports back to
 * the attached view. attachView must come before callGetReservedParkingsAPI, since the call and
 * its callbacks use view directly. A successful body hands its data list to onShowData. A failed
 * response has its error body parsed into MyError so its message can be shown, and anything else
 * ends in the generic error.
 */
package social.aan.app.au.activity.parkingreservation.result;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.parkingreservation.ParkingReservation;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class ParkingReservationResultPresenter implements ParkingReservationResultContract.Presenter {

    private ParkingReservationResultContract.View view;
    /**
     * Held only for onSaveState and getSaveState; the request never reads it.
     */
    private ParkingReservation model;
    private MyError errorResponse;

    @Override
    public void attachView(ParkingReservationResultContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(ParkingReservation saveState) {
        this.model = saveState;
    }

    @Override
    public ParkingReservation getSaveState() {
        return model;
    }


    @Override
    public void start() {

    }

    @Override
    public void callGetReservedParkingsAPI(ApplicationLoader applicationLoader) {
        // With no logged-in user the method does nothing at all, not even show a loading state.
        if (applicationLoader.getUniversityUser() != null) {
            Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
            Call<ParkingReservationResponse> call = apis.getParkingReservationResult(applicationLoader.getUniversityUser().getId(), applicationLoader.getUniversityUser().getType());
            // Loading starts before enqueue; every callback path below hides it before showing
            // data or an error.
            view.showLoading();
            call.enqueue(new Callback<ParkingReservationResponse>() {
                @Override
                public void onResponse(Call<ParkingReservationResponse> call, Response<ParkingReservationResponse> response) {
                    view.hideLoading();
                    // Success needs both a 2xx status and a parsed body; a 2xx with an empty body
                    // is treated as an error.
                    if (response.isSuccessful() && response.body() != null) {
                        view.onShowData(response.body().getData());
                    } else {
                        JsonParser parser = new JsonParser();
                        errorResponse = null;
                        try {
                            // An absent error body is parsed as an empty string, which yields no
                            // error object and so the generic error below.
                            JsonElement mJson = parser.parse(response.errorBody() != null ? response.errorBody().string() : "");
                            Gson gson = new Gson();
                            errorResponse = gson.fromJson(mJson, MyError.class);
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                        }
                        // errorResponse is cleared before each parse, so a generic error is shown
                        // when the current parse produces nothing.
                        if (errorResponse != null)
                            view.showErrorWithText(errorResponse.getMeta().getMessage());
                        else
                            view.showError();
                    }
                }

                // Transport failures such as no connection come here and always produce the
                // generic error.
                @Override
                public void onFailure(Call<ParkingReservationResponse> call, Throwable t) {
                    view.hideLoading();
                    view.showError();
                }
            });
        }
    }

}
