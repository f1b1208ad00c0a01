package social.aan.app.au.takhfifan.notification;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.takhfifan.net.ServiceGenerator;
import social.aan.app.au.takhfifan.net.request.ProfileApi;
import social.aan.app.au.takhfifan.net.response.GetGeneralResponse;
import social.aan.app.messenger.ApplicationLoader;

public class TourismFirebaseInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = "TourismInstanceIDLS";
    String refreshedToken;

    /**
     * Called when the InstanceID token is updated; saves the new token and sends it to the server.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        refreshedToken = FirebaseInstanceId.getInstance().getToken();
        ((ApplicationLoader)getApplicationContext()).saveRefreshToken(refreshedToken);
        Log.e(TAG, "Refreshed token11: " + refreshedToken);

        // The token is saved locally before this call, so it is kept even when no user is logged
        // in and nothing is sent.
        sendTokenToServer(refreshedToken);
    }

    /**
     * Sends the token to the server if a user is logged in.
     */
    private void sendTokenToServer(String refreshedToken) {

        if (((ApplicationLoader) getApplicationContext()).getCurrentUser() == null){
            return;
        }

        // The refreshed token is the device token sent and the hash extension that signs it; the
        // access token is the signed-in user's. Both callbacks are empty, so a failed send is
        // neither retried nor reported.
        ServiceGenerator.getInstance(getApplicationContext(), null).createServiceWithAccessToken(
                ProfileApi.class, refreshedToken).sendDeviceToken(refreshedToken, 1).enqueue(new Callback<GetGeneralResponse>() {
            @Override
            public void onResponse(Call<GetGeneralResponse> call, Response<GetGeneralResponse> response) {
            }

            @Override
            public void onFailure(Call<GetGeneralResponse> call, Throwable t) {

            }
        });

    }
}
