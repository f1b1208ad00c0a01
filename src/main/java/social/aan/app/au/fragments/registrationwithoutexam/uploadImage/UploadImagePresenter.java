/*
 * Presenter for the sign-up image upload step: it keeps the sign-up model, sends a chosen image
 * file to the server through an access-token Retrofit service, and reports the outcome to the
 * attached view. attachView must run before callUploadImageApi, because the request and both of
 * its callbacks call the view. The user id sent with the upload comes from whatever model
 * onSaveState last stored, or else from the empty model made in the constructor.
 */
package social.aan.app.au.fragments.registrationwithoutexam.uploadImage;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.model.SignUpInformation;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.au.net.response.UpdateUserResponse;
import social.aan.app.messenger.ApplicationLoader;

public class UploadImagePresenter implements UploadImageContract.Presenter {
    private UploadImageContract.View view;

    private SignUpInformation model;
    /**
     * Holds the parsed server error of the latest failed upload; it is reset to null before each
     * parse so an earlier error is never shown for a new failure.
     */
    private MyError errorResponse;

    public UploadImagePresenter() {
        if (model == null) model = new SignUpInformation();
    }

    @Override
    public SignUpInformation getSaveState() {
        return model;
    }

    @Override
    public void attachView(UploadImageContract.View view) {
        this.view = view;
    }


    @Override
    public void onSaveState(SignUpInformation model) {
        this.model = model;
    }

    @Override
    public void callUploadImageApi(final ApplicationLoader applicationLoader, File file) {
        // The image goes up as a raw body with the wildcard image type, read from a new File built
        // on the same path.
        RequestBody file_body = RequestBody.create(MediaType.parse("image/*"), new File(file.getPath()));
        // The loading state is shown before the request, and both callbacks hide it, so it is
        // cleared whether the call succeeds, fails or cannot reach the server.
        view.createFullLoading();
        Apis service = ServiceGenerator.createServiceWithAccessToken(Apis.class, applicationLoader);
        // The call is queued asynchronously, so the callbacks run later and the view must still be
        // attached at that point.
        service.uploadUserImage(file_body, model.getId(), 1, 40).enqueue(new Callback<UpdateUserResponse>() {
            @Override
            public void onResponse(Call<UpdateUserResponse> call, Response<UpdateUserResponse> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    //means successful
                    view.saveUserImage();
                } else {
                    //means there is an error
                    JsonParser parser = new JsonParser();
                    errorResponse = null;
                    try {
                        // A missing error body leaves mJson null, and Gson then returns null for
                        // it, which ends in the generic error below.
                        JsonElement mJson = response.errorBody() != null ? parser.parse(response.errorBody().string()) : null;
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(mJson, MyError.class);
                    } catch (IOException | JsonParseException e) {
                        // An unreadable or non-JSON body is only logged, and errorResponse stays
                        // null.
                        e.printStackTrace();
                    }
                    // The server's own message is shown only when the error body parsed into
                    // MyError; otherwise a generic error is shown.
                    if (errorResponse != null) {
                        view.showErrorStateSend(errorResponse.getMeta().getMessage());
                    } else {
                        view.showError();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateUserResponse> call, Throwable t) {
                // No HTTP response arrived at all, so there is no server message and only the
                // generic error is shown.
                view.hideLoading();
                view.showError();
            }
        });
    }


    @Override
    public void start() {
        // yet without implement
    }
}
