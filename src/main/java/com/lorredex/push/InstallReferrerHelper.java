package com.lorredex.push;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helper class to get the install referrer and send back the details to the underlying
 * client. This is achieved by trying to connect to the corresponding Google Play Service
 * which will then return too much needed information to the caller, via the
 * {@link InstallReferrerListener} listener
 */
final class InstallReferrerHelper implements InstallReferrerStateListener {

    private final Context context;
    private final InstallReferrerListener listener;
    private final AtomicBoolean referrerReceived;
    /**
     * A single timer thread runs the first attempt and every retry.
     */
    private Timer timer = new Timer();
    private int retryCount;
    private InstallReferrerClient referrerClient;
    
    /**
     * 
     * Create new helper. The helper retries the connection up to 2 times, 3 seconds apart
     * 
     * @param context The {@link Context} required for binding service
     * @param listener The {@link InstallReferrerListener} that receives the install referrer
     */
    public InstallReferrerHelper(final Context context, final InstallReferrerListener listener) {
        this.context = context;
        this.listener = listener;
        referrerReceived = new AtomicBoolean(false);
        // The first attempt runs right away on the timer thread, not on the caller's thread.
        timer.schedule(new StartConnectionTask(this), 0L);
        retryCount = 0;
    }

    /**
     * Start the connection attempt to Google Play Service
     */
    public final void startConnection() {
        // An existing client is restarted reflectively with no arguments. If that throws, it is
        // closed and a new one is built.
        if (referrerClient != null) {
            try {
                ReflectionUtils.invokeMethod(referrerClient, "startConnection");
                return;
            } catch (Exception p) {
                // fall through and create a new client
            }
        }
        closeReferrerClient();
        // No new client is built once a referrer was delivered, or without a context.
        if (referrerReceived.get()) {
            return;
        }
        if (context == null) {
            return;
        }

        try {
            referrerClient = InstallReferrerClient.newBuilder(context).build();
            // Build or connect errors are swallowed and schedule no retry.
            referrerClient.startConnection(this);
        } catch (Exception e) {
            timer.cancel();
        }
    }

    /**
     * Safely shuts down the install referrer client.
     */
    private void closeReferrerClient() {
        if (referrerClient == null) {
            return;
        }
        try {
            InstallReferrerClient referrer = referrerClient;
            ReflectionUtils.invokeMethod(referrer, "endConnection");
        } catch (Exception ex) {
        }
        // Cleared even when endConnection failed, so the next attempt builds a fresh client.
        referrerClient = null;
    }

    @Override
    public final void onInstallReferrerSetupFinished(final int i) {
        // SERVICE_DISCONNECTED, SERVICE_UNAVAILABLE, DEVELOPER_ERROR and a RemoteException retry.
        // FEATURE_NOT_SUPPORTED and unknown codes stop.
        boolean shouldRetry;

        switch (i) {
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
                shouldRetry = true;
                break;
            case InstallReferrerClient.InstallReferrerResponse.OK:
                shouldRetry = false;
                try {
                    ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
                    String referrerUrl = referrerDetails.getInstallReferrer();
                    long referrerClickTime = referrerDetails.getReferrerClickTimestampSeconds();
                    long appInstallTime = referrerDetails.getInstallBeginTimestampSeconds();

                    listener.onInstallReferrerRead(referrerUrl, referrerClickTime, appInstallTime);
                    // Set only after the listener returns. From then on, retries and new clients
                    // are refused.
                    referrerReceived.set(true);
                } catch (RemoteException ex) {
                    shouldRetry = true;
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                shouldRetry = true;
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                shouldRetry = false;
                break;
            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                shouldRetry = true;
                break;
            default:
                shouldRetry = false;
        }

        if (shouldRetry) {
            scheduleRetry();
        }
        else {
            //Close the connection after retrieving the referrer
            closeReferrerClient();
            timer.cancel();
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // A dropped service connection uses the same retry budget as a failed setup.
        scheduleRetry();
    }

    /**
     * Retries to connect to Google Play
     */
    private void scheduleRetry() {
        // At most 2 retries, 3000 ms apart. retryCount goes 0→1, then 1→2, and at 2 the check 3 >
        // 2 stops, so there are 3 attempts in all.
        if (referrerReceived.get()) {
            closeReferrerClient();
            timer.cancel();
            return;
        }
        else if (retryCount + 1 > 2) {
            closeReferrerClient();
            timer.cancel();
            return;
        }
        
        retryCount++;
        // Try to restart the connection on the next request to
        // Google Play by calling the startConnection() method.
        timer.schedule(new RetryConnectTask(this), 3000L);
    }
}
