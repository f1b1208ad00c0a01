package social.aan.app.au.tools;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import social.aan.app.au.net.ServiceGeneratorEvent;
import social.aan.app.au.net.apis.Apis;
import social.aan.app.messenger.ApplicationLoader;

/**
 * Reports a usage event (e.g. an active user opening home) to the backend's event log
 * (Apis.sendEvent, POST "login") as soon as it is made. The answer is not used, and a failure is
 * only logged. Offline, no event is sent.
 */
public class LogInfoRequest {

    private static final String TAG = "LogInfoRequest";
    private static final String APP = "au";
    /** The key the event log knows this app by. */
    private static final String API_KEY = "au-android";

    public enum LogInfoType {
        Activeuser
    }

    public LogInfoRequest(Context context, LogInfoType type) {
        ApplicationLoader application = (ApplicationLoader) context.getApplicationContext();
        // Offline the event is dropped quietly (the service factory would toast about it).
        if (!application.isOnline()) {
            return;
        }
        Apis apis = ServiceGeneratorEvent.createServiceWithoutAuthentication(Apis.class, application);
        // uuid is the signed-in user's id (the one the request headers carry), msisdn their mobile.
        apis.sendEvent(API_KEY, APP, ipAddress(), Build.MODEL, Utils.getDeviceId(context), Build.VERSION.RELEASE,
                String.valueOf(application.getOTPUserId()), application.getMobile(), type.name())
                .enqueue(new Callback<okhttp3.ResponseBody>() {
                    @Override
                    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                        Log.i(TAG, "event sent: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                        Log.i(TAG, "event not sent: " + t);
                    }
                });
    }

    /** The device's first non-loopback IPv4 address, or "" without a network. */
    private static String ipAddress() {
        try {
            if (NetworkInterface.getNetworkInterfaces() == null) {
                return "";
            }
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Log.i(TAG, "no address: " + e);
        }
        return "";
    }
}
