/*
 * Runs the registration screen's two asynchronous Retrofit calls and reports their outcome to the
 * attached view. callFormDetailsApi loads the field definitions of the first form in the
 * application's general response and hands them to the view. callUpdateApi serialises the sign-up
 * information with those fields and sends it. On a non-successful response, both calls parse the
 * error body into MyError to show its meta message. attachView must come before either call,
 * because each call and its callbacks use the view.
 */
package social.aan.app.au.fragments.registrationwithexam;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.FormDetail;
import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.GetFormDetailResponse;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class RegistrationPresenter implements RegistrationContract.Presenter {
    public static final String TAG = "RegistrationPresenter";
    private RegistrationContract.View view;
    private SignUpInformation model;
    /**
     * Holds the last error body parsed by either callback; both calls write to this one field.
     */
    private MyError errorResponse;

    /**
     * Starts with an empty SignUpInformation, so getSaveState returns an object before any state
     * is restored.
     */
    public RegistrationPresenter() {
        if (model == null) model = new SignUpInformation();
    }

    @Override

    public void start() {
        getData();
    }

    private void getData() {
    }

    @Override
    public SignUpInformation getSaveState() {
        return model;
    }

    @Override
    public void attachView(RegistrationContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(SignUpInformation state) {
        model = state;
    }

    @Override
    public void callUpdateApi(final ApplicationLoader applicationLoader, SignUpInformation information, ArrayList<FormDetail> formDetailArrayList) {
        // Loading is shown before the request is built and is hidden first in both callbacks,
        // whatever the outcome.
        view.showLoading();
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        // The body is the text that getStringObject returns for the given fields, sent with a
        // text/plain media type.
        Call<ResponseBody> createUserCall = apis.createUser(RequestBody.create(
                MediaType.parse("text/plain"),
                information.getStringObject(formDetailArrayList)));
        createUserCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.hideLoading();
                // Success needs both a 2xx status and a non-null body; a 2xx response with no body
                // takes the error path.
                if (response.isSuccessful() && response.body() != null)
                    view.showData();
                else {
                    JsonParser parser = new JsonParser();
                    JsonElement errorObj;
                    try {
                        errorObj = null;
                        // With no error body, errorObj stays null and Gson's fromJson returns null
                        // for a null element, so the view falls back to showError.
                        if (response.errorBody() != null) {
                            errorObj = parser.parse(response.errorBody().string());
                        }

                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(errorObj, MyError.class);

                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        view.showErrorStateSend(errorResponse.getMeta().getMessage());
                    } else {
                        view.showError();
                    }
                }
            }

            // Transport failures such as no connection or a timeout arrive here instead of
            // onResponse, and they always show the generic error.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.hideLoading();
                view.showError();
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    @Override
    public void callFormDetailsApi(ApplicationLoader applicationLoader) {
        view.createFullLoading();
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        // The form id comes from the first entry of the general response's forms list, so that
        // list must be loaded and non-empty, or get(0) throws before any request is made.
        Call<GetFormDetailResponse> formDetailsCall = apis.getFormDetails(String.valueOf(applicationLoader.getGeneralResponse().getFormsArrayList().get(0).getId()));
        formDetailsCall.enqueue(new Callback<GetFormDetailResponse>() {

            @Override
            public void onResponse(Call<GetFormDetailResponse> call, Response<GetFormDetailResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null)
                    view.formData(response.body().getFormDetailArrayList());
                else {
                    JsonParser parser = new JsonParser();
                    JsonElement errorObj;
                    try {
                        errorObj = null;
                        if (response.errorBody() != null) {
                            errorObj = parser.parse(response.errorBody().string());
                        }

                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(errorObj, MyError.class);

                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    // Unlike callUpdateApi there is no else branch, so when no error is parsed the
                    // view only has its loading hidden.
                    if (errorResponse != null) {
                        view.showErrorStateSend(errorResponse.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetFormDetailResponse> call, Throwable t) {
                view.hideLoading();
                view.showError();
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }


}
