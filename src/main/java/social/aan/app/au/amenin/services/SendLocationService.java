package social.aan.app.au.amenin.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import retrofit2.Call;

import social.aan.app.au.amenin.network.RestResponseWithErrorHandling;
import social.aan.app.au.amenin.network.ServiceGenerator;
import social.aan.app.au.amenin.network.apis.PlacesApis;
import social.aan.app.au.amenin.network.errorResponse.ExampleErrorResponse;
import social.aan.app.au.amenin.network.response.ExampleResponse;
import social.aan.app.au.amenin.utils.PermissionUtils;
import social.aan.app.messenger.ApplicationLoader;

/**
 * A sticky background service. It sends the device location to the backend roughly once a minute
 * while a user is logged in and location permission is granted.
 */
public class SendLocationService extends Service
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<LocationSettingsResult>, LocationListener {

    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e("SendLocationService", "onStartCommand");

        super.onStartCommand(intent, flags, startId);
        // START_STICKY makes the system recreate the service after killing it. It may then call
        // onStartCommand with a null intent.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters here. The client must exist before the settings check, and the location
        // request must exist before the settings request is built from it.
        startGoogleApi();
        createLocationRequest();
        buildLocationSettingsRequest();
        // The settings check can finish before or after the client connects. Updates may therefore
        // be started from onConnected or from onResult, and startLocationUpdates proceeds only
        // once both permission and connection hold.
        checkLocationSettings();
    }

    private void startGoogleApi() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void createLocationRequest() {
        locationRequest = LocationRequest.create();
        // 60 * 1000 ms is a one-minute interval. Priority is left at the LocationRequest default.
        locationRequest.setInterval(60 * 1000);

    }

    private void startLocationUpdates() {
        // Both coarse and fine location must be granted. This service never asks for them, so
        // without them it stays idle.
        if (!PermissionUtils.hasLocationPermission(this)) {
            return;
        }
        if (!googleApiClient.isConnected()) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    protected void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        mLocationSettingsRequest = builder.build();
    }

    protected void checkLocationSettings() {
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, mLocationSettingsRequest)
                .setResultCallback(this);
    }

    @Override
    public void onDestroy() {
        Log.e("SendLocationService", "onDestroy");
        super.onDestroy();
        if (googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null)
            return;

        Log.e("SendLocationService", "onLocationChanged: " + location);
        Log.e("SendLocationService", "onLocationChanged: " + location.getProvider());

        // Fixes received while nobody is logged in are dropped, not queued.
        if (((ApplicationLoader) getApplicationContext()).getCurrentUser() == null)
            return;
        PlacesApis placesApis = ServiceGenerator.createServiceWithAccessToken(
                getApplicationContext(), PlacesApis.class, String.valueOf(location.getLatitude()));
        Call<okhttp3.ResponseBody> call = placesApis.updateSelfLocation
                (String.valueOf(location.getLatitude()),
                        String.valueOf(location.getLongitude()));

        call.enqueue(new RestResponseWithErrorHandling<ExampleResponse, ExampleErrorResponse>(ExampleResponse.class, ExampleErrorResponse.class) {
            @Override
            public void onResponseData(ExampleResponse responseData) {
                Log.e("SendLocationService", "onResponseData: " + responseData.getMeta().getMessage());
            }

            @Override
            public void onFailure(ExampleErrorResponse errorResult) {
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        // Only SUCCESS starts updates here. Any other status, including one that needs user
        // resolution, is not acted on by this callback.
        final Status status = locationSettingsResult.getStatus();
        if (status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS) {
            startLocationUpdates();
        }
    }

    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }
}
