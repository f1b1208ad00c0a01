/*
 * Runs the reservation login request and turns its outcome into calls on the attached view.
 * callLogin builds an Apis service with the access token, shows loading and enqueues the call. The
 * callback hides loading, then either passes the returned user to showData or parses the error
 * body as MyError to show its message, falling back to showError. attachView must come before
 * callLogin, since both the call and the callback use the view.
 */
package social.aan.app.au.activity.foodreservation.login;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.foodreservation.reserve.FoodReservationLoginResponse;
import social.aan.app.au.model.User;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class FoodReservationLoginPresenter implements FoodReservationLoginContract.Presenter {

    private FoodReservationLoginContract.View view;
    private User user;
    private MyError errorResponse;


    @Override
    public void attachView(FoodReservationLoginContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public User getSaveState() {
        return user;
    }

    @Override
    public void onSaveState(User user) {
        this.user = user;
    }

    @Override
    public void callLogin(ApplicationLoader applicationLoader, String studentNo, String nationalCode, final int type) {
        // Arguments go in the order studentNo, type, nationalCode, which differs from this
        // method's own parameter order.
        Call<FoodReservationLoginResponse> call = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader).foodReservationLogin(studentNo, type,  nationalCode, null, null, null);

        view.showLoading();


        call.enqueue(new Callback<FoodReservationLoginResponse>() {
            @Override
            public void onResponse(Call<FoodReservationLoginResponse> call, Response<FoodReservationLoginResponse> response) {
                view.hideLoading();

                if (response.isSuccessful() && response.body() != null) {

                    User user = response.body().getUserData();
                    // The requested type is stored on the user as both its type and its presence
                    // type before the view receives it.
                    user.setType(type);
                    user.setPresenceType(type);
                    view.showData(user);

                } else {
                    // Reset before parsing, so a message from an earlier failed call is never
                    // shown for this one.
                    errorResponse = null;
                    JsonParser parser = new JsonParser();

                    try {
                        // An unreadable body or non-JSON text is caught below and leaves
                        // errorResponse null, which selects the generic showError.
                        JsonElement mJson = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }

                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    } else {
                        view.showError();
                    }
                }
            }

            @Override
            public void onFailure(Call<FoodReservationLoginResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }}
