package social.aan.app.au.amenin.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.amenin.models.entities.User;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.BasicApis;
import social.aan.app.au.amenin.network.response.SendTokenResponse;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Runs when the Firebase registration token changes. It stores the new token on the application
 * object and posts it to the backend, but only while a user is logged in.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "MyFirebaseIIDService";

    ApplicationLoader applicationLoader;
    User user;
    String refreshedToken;
    Call<SendTokenResponse> sendTokenCall;

    @Override
    public void onTokenRefresh() {

        //Get hold of the registration token
        refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Save and log the token
        ((ApplicationLoader) getApplicationContext()).saveRefreshToken(refreshedToken);
        Log.e(TAG, "Refreshed token11: " + refreshedToken);

        sendRegistrationToServer(refreshedToken);
    }

    /**
     * This must run before sendRegistrationToServer reads the applicationLoader field, which is
     * assigned only here. Gson returns null when nothing is stored under "CurrentUser".
     */
    private void loadUser() {
        String currentUser = getSharedPreferences("AmeninAppSharedPrefs", MODE_PRIVATE).getString("CurrentUser", null);
        Gson gson = new Gson();
        applicationLoader = (ApplicationLoader) getApplicationContext();
        user = gson.fromJson(currentUser, User.class);
    }

    private void sendRegistrationToServer(String token) {
        loadUser();
        // With no current user the upload is skipped. The token was already saved in
        // onTokenRefresh, so it is still kept locally.
        if (applicationLoader.getCurrentUser() == null) {
            return;
        }

        final String userToken = applicationLoader.getRefreshToken();
        BasicApis basicApis;
        basicApis = ServiceGenerator.getInstance(this, null).createServiceWithAccessToken(BasicApis.class, userToken);

        sendTokenCall = basicApis.sendFirebaseToken(userToken, "1");

        sendTokenCall.enqueue(new Callback<SendTokenResponse>() {
            @Override
            public void onResponse(Call<SendTokenResponse> call, Response<SendTokenResponse> response) {
                // The response is ignored when this service's context is restricted.
                if (isRestricted())
                    return;
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<SendTokenResponse> call, Throwable t) {
            }
        });
    }
}
