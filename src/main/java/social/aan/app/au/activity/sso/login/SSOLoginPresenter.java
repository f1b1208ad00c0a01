/*
 * Runs the SSO login screen's network requests through Retrofit and reports the results to the
 * attached view. Each request builds an Apis client with the access token, shows loading, enqueues
 * the call, and hides loading when either callback runs. On success the view gets a unit list
 * through setUniversitiesUnit, or an adjusted User plus a TempData of the credentials through
 * showData. HTTP error bodies are parsed as MyError and their meta message shown, while parse and
 * network failures show the generic error. attachView must run before any request, since every
 * path calls the view.
 */
package social.aan.app.au.activity.sso.login;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.activity.foodreservation.reserve.FoodReservationLoginResponse;
import social.aan.app.au.activity.sso.TempData;
import social.aan.app.au.model.User;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.tools.Utils;
import social.aan.app.messenger.ApplicationLoader;

public class SSOLoginPresenter implements SSOLoginContract.Presenter {

    private SSOLoginContract.View view;
    private User user;
    /**
     * Shared by all three requests; each error branch resets it to null before parsing, so a
     * message from an earlier failure is not shown again.
     */
    private MyError errorResponse;

    @Override
    public void attachView(SSOLoginContract.View view) {
        this.view = view;
    }

    /**
     * Returns whatever onSaveState last stored, or null if it was never called.
     */
    @Override
    public User getSaveState() {
        return this.user;
    }

    @Override
    public void onSaveState(User user) {
        this.user = user;
    }

    /**
     * No setup is needed; requests start only when the view calls one of the request methods.
     */
    @Override
    public void start() {
    }

    @Override
    public void callLogin(ApplicationLoader applicationLoader, final String identificationNo, final String password, final int type, String systemId, String nike_name, String systemPassword) {
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        Log.e("the type is: ", "" + type);
        Call<FoodReservationLoginResponse> call = apis.foodReservationLogin(identificationNo, type, password, systemId, nike_name, systemPassword);
        view.showLoading();
        call.enqueue(new Callback<FoodReservationLoginResponse>() {
            @Override
            public void onResponse(Call<FoodReservationLoginResponse> call, Response<FoodReservationLoginResponse> response) {
                view.hideLoading();
                // Success needs both a 2xx status and a parsed body; a 2xx response with an empty
                // body falls to the error branch.
                if (response.isSuccessful() && response.body() != null) {
                    // The caller's type is copied into the user's type, presence type and
                    // identification type; for example, type 2 sets all three to 2.
                    TempData tempData = new TempData(identificationNo, type, password);
                    User user = response.body().getUserData();
                    user.setType(type);
                    user.setPresenceType(type);
                    user.setIdentificationType(type);
                    user.setIdentificationNumber(identificationNo);
                    view.showData(user, tempData);
                } else {
                    // The error body is parsed into MyError and a parse failure shows a generic error.
                    // The user sees the server message only when errorResponse is non-null.
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement element = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(element, MyError.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.showError();
                    }
                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<FoodReservationLoginResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }

    @Override
    public void getSettingsUniversities(ApplicationLoader loader) {
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, loader);
        String hash = Utils.getHashValue();
        // When no client can be created, no request is sent and no loading is shown.
        if (apis != null) {
            Call<SettingsUniversitiesResponse> call = apis.getSettingsUniversities(hash);
            view.showLoading();
            call.enqueue(new Callback<SettingsUniversitiesResponse>() {
                @Override
                public void onResponse(Call<SettingsUniversitiesResponse> call, Response<SettingsUniversitiesResponse> response) {
                    view.hideLoading();
                    if (response.isSuccessful() && response.body() != null) {
                        // The unit list goes straight to the view, which turns each unit into a
                        // dialog option.
                        view.setUniversitiesUnit(response.body().getData());
                    } else {
                        JsonParser parser = new JsonParser();
                        errorResponse = null;
                        try {
                            JsonElement element = parser.parse(response.errorBody().string());
                            Gson gson = new Gson();
                            errorResponse = gson.fromJson(element, MyError.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError();
                        }
                        if (errorResponse != null) {
                            view.showErrorWithText(errorResponse.getMeta().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SettingsUniversitiesResponse> call, Throwable t) {
                    view.hideLoading();
                    view.showError();
                }
            });
        }
    }

    @Override
    public void loginAssignNewRole(ApplicationLoader loader, final String identificationNumber, final String password, int schoolId) {
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, loader);
        Call<FoodReservationLoginResponse> call = apis.loginAssignNewRole(identificationNumber, password, schoolId);
        view.showLoading();
        call.enqueue(new Callback<FoodReservationLoginResponse>() {
            @Override
            public void onResponse(Call<FoodReservationLoginResponse> call, Response<FoodReservationLoginResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    User user = response.body().getUserData();
                    // Unlike callLogin, the type comes from the server's presence type: a response
                    // with presence type 3 sets the type and identification type to 3 and caches 3
                    // in TempData.
                    user.setType(user.getPresenceType());
                    user.setIdentificationType(user.getPresenceType());
                    user.setIdentificationNumber(identificationNumber);
                    // The identification number, type and password are bundled so that showData
                    // can store them under the user's mobile number.
                    TempData tempData = new TempData(identificationNumber, user.getPresenceType(), password);
                    view.showData(user, tempData);
                } else {
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        JsonElement element = parser.parse(response.errorBody().string());
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(element, MyError.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.showError();
                    }
                    if (errorResponse != null) {
                        view.showErrorWithText(errorResponse.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<FoodReservationLoginResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
            }
        });
    }
}
