/*
 * Uploads the user's profile picture, name and email as request parts and passes the result to the
 * attached settings view. attachView must run before callUploadProfileImageApi, because every step
 * calls the view. The upload shows loading, builds the parts and sends them asynchronously through
 * an access-token service. Its callback then either stores the returned user on the application
 * object or turns the error body into a message for the view. The model field only carries saved
 * state through getSaveState and onSaveState.
 */
package social.aan.app.au.activity.home.profile.setting;

import android.net.Uri;
import android.util.Log;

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
import social.aan.app.au.model.User;
import social.aan.app.au.net.ServiceGenerator;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.au.net.response.MyError;
import social.aan.app.messenger.ApplicationLoader;

public class SettingPresenter implements SettingContract.Presenter {

    private SettingContract.View view;
    private SignUpInformation model;
    /**
     * Reset and refilled on each unsuccessful response, so it only holds the error from the latest
     * call.
     */
    private MyError errorResponse;

    public SettingPresenter() {

        if (model == null)
            model = new SignUpInformation();


    }

    @Override
    public SignUpInformation getSaveState() {
        return model;
    }

    public void onSaveState(SignUpInformation model) {
        this.model = model;
    }


    @Override
    public void attachView(SettingContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }


    @Override
    public void callUploadProfileImageApi(ApplicationLoader AUApplication, Uri resultUri, String name, String email) {
        view.showLoading();
        Log.e("name for update", name);

        // When resultUri is null the image part stays null, and only the name and email parts are
        // built here.
        RequestBody imageb = null;
        if (resultUri != null) {
            // Only the Uri's path is used, so the Uri must point at a local file. OkHttp reads the
            // file when the request body is written, not at this point.
            File file = new File(resultUri.getPath());
            imageb = RequestBody.create(MediaType.parse("image/*"), file);
        }
        RequestBody nameb = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody emailb = RequestBody.create(MediaType.parse("text/plain"), email);

        view.createFullLoading();
        // The user id and type come from the application's current university user, so that user
        // must already be set before this call.
        ServiceGenerator.createServiceWithAccessToken(Apis.class, AUApplication).uploadProfileImage(imageb,
                AUApplication.getUniversityUser().getId(), AUApplication.getUniversityUser().getType(), nameb, emailb)
                .enqueue(new Callback<ProfileUploadImageResponse>() {
                    @Override
                    public void onResponse(Call<ProfileUploadImageResponse> call, Response<ProfileUploadImageResponse> response) {
                        view.hideLoading();
                        // Only a successful status that also carries a body is treated as a
                        // profile update.
                        if (response.isSuccessful() && response.body() != null) {

                            User user = response.body().getData();
                            // The returned user takes its type, presence type and identification
                            // fields from the stored user before replacing it. Those values
                            // therefore carry over from the previous user object, whatever the
                            // server sent.
                            if (AUApplication.getUniversityUser() != null){
                                user.setType(AUApplication.getUniversityUser().getType());
                                user.setPresenceType(AUApplication.getUniversityUser().getPresenceType());
                                user.setIdentificationType(AUApplication.getUniversityUser().getIdentificationType());
                                user.setIdentificationNumber(AUApplication.getUniversityUser().getIdentificationNumber());
                            }

                            AUApplication.setUser(user);

                            view.saveUserImage(user);

                        } else {
                            // Cleared first so that a message parsed for an earlier call is never
                            // shown for this one. If reading or parsing the error body fails, it
                            // stays null and the view shows the generic error instead.
                            errorResponse = null;
                            JsonParser jsonParser = new JsonParser();
                            try {
                                JsonElement errorJson = jsonParser.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                errorResponse = gson.fromJson(errorJson, MyError.class);
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                            }
                            if (errorResponse != null)
                                view.showErrorStateSend(errorResponse.getMeta().getMessage());
                            else
                                view.showError();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileUploadImageResponse> call, Throwable t) {
                        // When the call produced no response at all, the loader is hidden and the
                        // generic error is shown without any server message.
                        view.hideLoading();
                        view.showError();
                    }
                });
    }

}
