/*
 * Presenter for registration without exam. It keeps a SignUpInformation as saved state, loads the
 * details of the first form in the app's general response, and submits the filled information with
 * those forms through Retrofit. Each request drives the attached view: loading first, then data,
 * an error message parsed from the error body, or a generic error on transport failure.
 */
package social.aan.app.au.fragments.registrationwithoutexam;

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

    public static final String TAG = RegistrationPresenter.class.getSimpleName();
    private RegistrationContract.View view;
    private SignUpInformation model;
    /**
     * The last error body parsed into MyError, written by the callbacks of both requests.
     */
    private MyError errorResponse;

    public RegistrationPresenter() {
        // On a new instance the field is still null, so this always creates an empty
        // SignUpInformation, which onSaveState may replace later.
        if (model == null)
            model = new SignUpInformation();
    }

    @Override
    public void start() {
        getData();
    }

    @Override
    public SignUpInformation getSaveState() {
        return model;
    }

    /**
     * Must run before either API call, because both use the view at once and again in their
     * callbacks.
     */
    @Override
    public void attachView(RegistrationContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(SignUpInformation information) {
        this.model = information;
    }

    @Override
    public void callUpdateApi(ApplicationLoader applicationLoader, SignUpInformation model, ArrayList<FormDetail> forms) {
        view.showLoading();
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        apis.createUser(RequestBody.create(MediaType.parse("text/plain"), model.getStringObject(forms))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                view.hideLoading();
                // Success needs a 2xx status and a non-null body; anything else is handled as a
                // server error.
                if (response.isSuccessful() && response.body() != null) {
                    view.showData();
                } else {

                    JsonElement jsonElement = null;
                    JsonParser parser = new JsonParser();
                    try {
                        // With no error body the element stays null and Gson returns null for it,
                        // so no message is shown, though loading is already hidden.
                        jsonElement = response.errorBody() != null ? parser.parse(response.errorBody().string()) : null;
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(jsonElement, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        errorResponse = null;
                        e.printStackTrace();
                    }
                    // An error body that is not valid JSON also leaves errorResponse null, so the
                    // view gets no message in that case either.
                    if (errorResponse != null)
                        view.showErrorStateSend(errorResponse.getMeta().getMessage());

                }
            }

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
        // Opens loading with createFullLoading rather than showLoading, but both callbacks close
        // it with hideLoading.
        view.createFullLoading();
        Apis apis = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        // The form id comes from the first entry of the general response's forms list. That list
        // must be loaded and non-empty before this call, because get(0) throws otherwise.
        apis.getFormDetails(String.valueOf(applicationLoader.getGeneralResponse().getFormsArrayList().get(0).getId())).enqueue(new Callback<GetFormDetailResponse>() {
            @Override
            public void onResponse(Call<GetFormDetailResponse> call, Response<GetFormDetailResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    view.formData(response.body().getFormDetailArrayList());

                } else {
                    JsonElement jsonElement = null;
                    JsonParser parser = new JsonParser();
                    try {
                        jsonElement = response.errorBody() != null ? parser.parse(response.errorBody().string()) : null;

                        Gson gson = new Gson();

                        errorResponse = gson.fromJson(jsonElement, MyError.class);

                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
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

    private void getData() {
    }
}
