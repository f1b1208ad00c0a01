/*
 * Android service that hosts the push connection: onCreate wires the shared ConnectionManager
 * singleton with system services, receivers, cached hash keys and the MQTT connection, and
 * onStartCommand maps action strings sent through performAction to ConnectionManager calls. Task
 * removal, low memory and destruction stop the manager, and binding is not supported.
 */
package com.lorredex.push;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import java.util.Set;

/**
 * A class name for manifest
 *
 * Using this class name we can check whether this service is working or not
 */
public class PushService extends Service {

    /**
     * Fully qualified name that isRunning compares against each running service.
     */
    private static final String serviceClassName = PushService.class.getName();
    
    /**
     * Starts the service and do the given action
     * 
     * @param context
     * @param action
     */
    public static void performAction(Context context, String action) {
        Intent startService = new Intent(context, PushService.class);
        startService.setAction(action);
        try {
            // From Android O on, a background app may not start services this way, so the start is
            // skipped unless the client reports it is in the foreground; any exception is printed
            // and swallowed.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !AdpPushClient.get().isForeground()) {
                return;
            }
            context.startService(startService);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks if the push service is running. This is done by getting all running android services and compare them with this one.
     *
     * @param context The {@link android.content.Context} required to fetch system service
     *
     * @return true if the push service is running in the device, false otherwise.
     */
    public static boolean isRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, and a true result means only that this
        // class is running, not that the connection is up.
        for(ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if(serviceClassName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * @see {@link android.app.Service#onCreate()}
     */
    @Override
    public void onCreate() {
        super.onCreate();
        final ConnectionManager service = ConnectionManager.getInstance(this);

        // initialize runs before the steps below touch the manager's fields.
        service.initialize();

        //Get the WifiManager
        service.wifiManager = (WifiManager) service.context.getSystemService(Context.WIFI_SERVICE);

        //Get the AlarmManager
        service.alarmManager = (AlarmManager) service.context.getSystemService(Context.ALARM_SERVICE);

        // Clearing the keep-alive and reconnect schedules first keeps this start from firing on
        // schedules left pending earlier.
        service.cancelKeepAlive();

        //Cancel any pending reconnect
        service.cancelReconnect();

        // Set the hash keys which are previously stored
        Set<String> storedHashKeys = service.getPreferences().getStringSet("dataCache", null);

        // Hash keys saved under the "dataCache" preference are merged into the static set; a
        // missing key gives null and leaves the set unchanged.
        if(storedHashKeys != null) {
            ConnectionManager.dataCache.addAll(storedHashKeys);
        }
        
        //Register events to react on new incoming messages
        service.eventBus.register(service);

        // Register publisher queue listener
        service.publishListener = service.new PublishQueueListener<>(service);

        // The network receiver lives on the singleton and is created only when it is absent.
        if(service.networkReceiver == null) {
            service.networkReceiver = new NetworkConnectionIntentReceiver(service.context, new NetworkChangeListener(service));
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        service.screenReceiver = new ScreenStateReceiver(service);

        //Register screen on/off broadcast
        if (service.context != null) {
            try {
                Context context = service.context.getApplicationContext();
                // Registration uses the application context first; if that throws, it retries with
                // the manager's own context, and a second failure is only printed.
                context.registerReceiver(service.screenReceiver, filter);
            } catch(Exception ex) {
                ex.printStackTrace();
                try {
                    service.context.registerReceiver(service.screenReceiver, filter);
                } catch(Exception ex1) {
                    ex1.printStackTrace();
                }
            }
        }

        // The static MqttConnection is created only when absent, so later onCreate calls reuse it.
        if(ConnectionManager.connection == null) {
            ConnectionManager.connection = service.new MqttConnection();
        }

        // onServiceCreated runs last, after every field above is set.
        service.onServiceCreated();
    }

    /**
     * @see {@link android.app.Service#onStartCommand}
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action, as when the system restarts a sticky service, is handled like
        // START.
        if(intent == null || intent.getAction() == null) {
            ConnectionManager.getInstance(this).start();
        } else {
            switch (intent.getAction()) {

                case "START":

                    ConnectionManager.getInstance(this).start();

                    break;
                case "RESTART":
                    ConnectionManager service_ = ConnectionManager.getInstance(this);
                    // RESTART acts only when realtime is not disabled and the network is
                    // connected; a connecting or open client is torn down before a new ConnectTask
                    // runs on the shared thread pool.
                    if(!AdpPushClient.get().isDisabledRealtime() && NetworkUtils.isConnected(service_.context)) {
                        if(ConnectionManager.connection != null && (ConnectionManager.connection.isConnecting() || ConnectionManager.connection.isConnected())) {
                            ConnectionManager.connection.disconnectExistingClient();
                        }
                        // we have connectivity, let's connect
                        service_.new ConnectTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
                    }
                    break;
                case "KEEP_ALIVE":
                    ConnectionManager serv = ConnectionManager.getInstance(this);
                    // A keep-alive is sent only while connected; otherwise the action does
                    // nothing.
                    if(ConnectionManager.connection.isConnected()) {
                        serv.new KeepAliveTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
                    }
                    break;
                case "RECONNECT":
                    ConnectionManager.getInstance(this).reconnect();
                    break;
                case "DISCONNECT":
                    // Both schedules are cancelled before disconnecting, so neither brings the
                    // connection back afterward.
                    ConnectionManager.getInstance(this).cancelReconnect();
                    ConnectionManager.getInstance(this).cancelKeepAlive();

                    if(ConnectionManager.connection != null) {
                        ConnectionManager.connection.disconnectExistingClient();
                    }
                    break;
                case "BackgroundTimeExceeded":
                    ConnectionManager.getInstance(this).stop();
                    break;
                default:
                    break;
            }
        }
        
        // The client decides stickiness on each command; START_STICKY lets the system recreate the
        // service after it is killed.
        if(AdpPushClient.get().shouldBeSticky()) {
            return START_STICKY;
        }
        return START_NOT_STICKY;
    }
    
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        ConnectionManager service = ConnectionManager.getInstance(this);
        service.stop();
        // Removing the app's task stops the manager and dismisses the client, the same as
        // onLowMemory.
        AdpPushClient.get().dismiss();

        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onLowMemory() {
        ConnectionManager service = ConnectionManager.getInstance(this);
        service.stop();
        AdpPushClient.get().dismiss();
        
        super.onLowMemory();
    }
    
    @Override
    public void onTrimMemory(int level) {
        // Trim-memory levels are ignored; only onLowMemory stops the manager.
        super.onTrimMemory(level);
    }
    
    /**
     * @see {@link android.app.Service#onDestroy()}
     */
    @Override
    public void onDestroy() {
        ConnectionManager service = ConnectionManager.getInstance(this);
        service.stop();

        super.onDestroy();
    }

    /**
     * Not used
     */
    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means no client can bind; the service is driven only through start
        // intents.
        return null;
    }
}
