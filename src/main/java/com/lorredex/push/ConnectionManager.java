package com.lorredex.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;

import com.internal.storage.preferences.SecondaryNoBackupPreferences;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import de.greenrobot.event.EventBus;

/**
 * The realtime channel: one MQTT connection to the broker (AdpPushClient.getBrokerUri), kept by
 * PushService. On connect it subscribes to the installation's personal topic and the client's
 * topics, then posts ConnectionStatus.CONNECTED on the client's bus. Each message the broker
 * delivers is posted on the bus as a PushMessage; this manager (registered by PushService) shows
 * the new ones as notifications. Keep-alive and reconnect run from AlarmManager through
 * PushService actions.
 */
public final class ConnectionManager {

    static final String TAG = "ConnectionManager";
    private static final long KEEP_ALIVE_MS = 5 * 60 * 1000;
    private static final long RECONNECT_MS = 5 * 1000;
    private static final int CACHE_SIZE = 200;

    static MqttConnection connection;
    /** Ids of the messages that came in over the realtime channel (stored under "dataCache"). */
    static final Set<String> dataCache = Collections.synchronizedSet(new LinkedHashSet<String>());
    private static ConnectionManager instance;

    final Context context;
    EventBus eventBus;
    WifiManager wifiManager;
    AlarmManager alarmManager;
    PublishQueueListener<PushMessage> publishListener;
    NetworkConnectionIntentReceiver networkReceiver;
    ScreenStateReceiver screenReceiver;
    private volatile boolean announced;

    private ConnectionManager(Context context) {
        this.context = context.getApplicationContext();
        this.eventBus = AdpPushClient.get().eventBus;
    }

    static synchronized ConnectionManager getInstance(Context context) {
        // A new Application (as AdpPushClient.init) gets a manager and a connection of its own.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConnectionManager(context);
            connection = null;
        }
        return instance;
    }

    /**
     * Set up on every creation of PushService, before anything else is.
     */
    void initialize() {
        eventBus = AdpPushClient.get().eventBus;
        announced = false;
    }

    SharedPreferences getPreferences() {
        return context.getSharedPreferences(SecondaryNoBackupPreferences.class.getCanonicalName(), Context.MODE_PRIVATE);
    }

    boolean isNetworkAvailable() {
        return NetworkUtils.isConnected(context);
    }

    void onServiceCreated() {
        PushLogger.d(TAG, "Push service created, broker " + AdpPushClient.get().getBrokerUri());
    }

    void start() {
        reconnect();
    }

    /**
     * Connects when realtime is on, a network is up and no connection is made or being made.
     */
    void reconnect() {
        if (AdpPushClient.get().isDisabledRealtime() || !isNetworkAvailable() || connection == null
                || connection.isConnected() || connection.isConnecting()) {
            return;
        }
        connection.connecting = true;
        new ConnectTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
    }

    void stop() {
        cancelKeepAlive();
        cancelReconnect();
        if (connection != null) {
            connection.disconnectExistingClient();
        }
        if (screenReceiver != null) {
            try {
                context.unregisterReceiver(screenReceiver);
            } catch (IllegalArgumentException notRegistered) {
                // it was never registered or is already gone
            }
            screenReceiver = null;
        }
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    private PendingIntent serviceIntent(String action) {
        Intent intent = new Intent(context, PushService.class).setAction(action);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        return PendingIntent.getService(context, action.hashCode(), intent, flags);
    }

    private void schedule(String action, long delay) {
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, serviceIntent(action));
        }
    }

    private void cancel(String action) {
        if (alarmManager != null) {
            alarmManager.cancel(serviceIntent(action));
        }
    }

    void scheduleKeepAlive() {
        schedule("KEEP_ALIVE", KEEP_ALIVE_MS);
    }

    void cancelKeepAlive() {
        cancel("KEEP_ALIVE");
    }

    void scheduleReconnect() {
        schedule("RECONNECT", RECONNECT_MS);
    }

    void cancelReconnect() {
        cancel("RECONNECT");
    }

    void subscribe(String topic) {
        new SubscribeTask(this, topic, false, new LogCallback("Subscribe to " + topic)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A topic subscription went through: the first one of a connection announces it as CONNECTED.
     */
    void onSubscribed() {
        if (!announced) {
            announced = true;
            scheduleKeepAlive();
            eventBus.post(ConnectionStatus.CONNECTED);
        }
    }

    /**
     * Publishes now when connected; otherwise once, after the next connect (PublishRetryListener),
     * starting the service to make that connect.
     */
    void publish(final String topic, final String message, boolean noAck, boolean retained, final Callback callback) {
        Callback tracked = new Callback() {
            @Override
            public void onSuccess(Object result) {
                DeliveryTracker.getInstance().delivered(message);
                (callback != null ? callback : new LogCallback("Publish on " + topic)).onSuccess(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                (callback != null ? callback : new LogCallback("Publish on " + topic)).onFailure(throwable);
            }
        };
        if (connection != null && connection.isConnected()) {
            new PublishTask(this, topic, message, noAck, retained, tracked).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            eventBus.register(new PublishRetryListener(this, message, topic, noAck, retained, callback));
            PushService.performAction(context, "START");
        }
    }

    /**
     * A message from the broker: shown once (its id is kept in the data cache), unless it carries
     * no notification or the app's client has gone.
     */
    public void onEvent(PushMessage message) {
        String id = message.getId();
        if (id != null) {
            synchronized (dataCache) {
                if (!dataCache.add(id)) {
                    return;
                }
                Iterator<String> oldest = dataCache.iterator();
                while (dataCache.size() > CACHE_SIZE) {
                    oldest.next();
                    oldest.remove();
                }
                getPreferences().edit().putStringSet("dataCache", new HashSet<>(dataCache)).apply();
            }
        }
        AdpPushClient client = AdpPushClient.get();
        if (message.getNotification() != null && client != null) {
            new NotificationTask(client, client.getActivityClass(), message).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private static final class LogCallback implements Callback {
        private final String what;

        LogCallback(String what) {
            this.what = what;
        }

        @Override
        public void onSuccess(Object result) {
            PushLogger.d(TAG, what + " done");
        }

        @Override
        public void onFailure(Throwable throwable) {
            PushLogger.e(TAG, what + " failed", throwable);
        }
    }

    /**
     * The MQTT client of this installation (client id = installation id).
     */
    final class MqttConnection {
        volatile MqttClient mqttClient;
        private volatile boolean connecting;

        boolean isConnecting() {
            return connecting;
        }

        boolean isConnected() {
            MqttClient client = mqttClient;
            return client != null && client.isConnected();
        }

        void connect() throws MqttException {
            connecting = true;
            try {
                AdpPushClient client = AdpPushClient.get();
                MqttClient old = mqttClient;
                if (old != null) {
                    mqttClient = null;
                    try {
                        old.close(true);
                    } catch (MqttException e) {
                        PushLogger.e(TAG, "Close failed", e);
                    }
                }
                MqttClient mqtt = new MqttClient(client.getBrokerUri(), client.getInstallationId(), new MemoryPersistence());
                MqttConnectOptions options = new MqttConnectOptions();
                options.setCleanSession(true);
                options.setConnectionTimeout(10);
                options.setKeepAliveInterval(60);
                mqtt.setCallback(publishListener);
                try {
                    mqtt.connect(options);
                } catch (MqttException e) {
                    try {
                        mqtt.close(true);
                    } catch (MqttException closeFailed) {
                        PushLogger.e(TAG, "Close failed", closeFailed);
                    }
                    throw e;
                }
                mqttClient = mqtt;
            } finally {
                connecting = false;
            }
        }

        void disconnectExistingClient() {
            MqttClient client = mqttClient;
            mqttClient = null;
            announced = false;
            if (client == null) {
                return;
            }
            try {
                if (client.isConnected()) {
                    client.disconnectForcibly(1000);
                }
                client.close(true);
            } catch (MqttException e) {
                PushLogger.e(TAG, "Disconnect failed", e);
            }
            eventBus.post(ConnectionStatus.DISCONNECTED);
        }
    }

    /**
     * Paho's callback: each published message that reaches this client is posted on the bus as a
     * T (a PushMessage); a lost connection is announced and a reconnect scheduled.
     */
    final class PublishQueueListener<T> implements MqttCallback {
        final ConnectionManager service;

        PublishQueueListener(ConnectionManager service) {
            this.service = service;
        }

        @Override
        public void messageArrived(String topic, MqttMessage mqttMessage) {
            try {
                service.eventBus.post(PushMessage.fromJson(topic, new String(mqttMessage.getPayload(), "UTF-8")));
            } catch (Exception e) {
                PushLogger.e(TAG, "Message on " + topic + " not handled", e);
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            PushLogger.w(TAG, "Connection lost: " + cause);
            service.cancelKeepAlive();
            announced = false;
            service.eventBus.post(ConnectionStatus.DISCONNECTED);
            service.scheduleReconnect();
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    }

    /**
     * Connects, then subscribes to the personal topic and every topic of the client; a failed
     * connect is tried again after RECONNECT_MS.
     */
    final class ConnectTask extends AsyncTask<Integer, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Integer... params) {
            eventBus.post(ConnectionStatus.CONNECTING);
            try {
                connection.connect();
                return true;
            } catch (Exception e) {
                PushLogger.e(TAG, "Connect to " + AdpPushClient.get().getBrokerUri() + " failed", e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean connected) {
            if (!connected) {
                eventBus.post(ConnectionStatus.DISCONNECTED);
                scheduleReconnect();
                return;
            }
            subscribe(AdpPushClient.get().getPersonalTopic());
            for (String topic : AdpPushClient.get().getSubscriptions()) {
                subscribe(topic);
            }
        }
    }

    /**
     * Publishes a small QoS 0 presence message, which keeps the connection (and the NATs on its
     * way) alive while the device sleeps, then schedules the next one; a failure reconnects.
     */
    final class KeepAliveTask extends AsyncTask<Integer, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Integer... params) {
            AdpPushClient client = AdpPushClient.get();
            try {
                connection.mqttClient.publish("app/" + client.getAppId() + "/keepalive/" + client.getInstallationId(),
                        String.valueOf(System.currentTimeMillis()).getBytes("UTF-8"), 0, false);
                return true;
            } catch (Exception e) {
                PushLogger.e(TAG, "Keep-alive failed", e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean alive) {
            if (alive) {
                scheduleKeepAlive();
            } else {
                connection.disconnectExistingClient();
                reconnect();
            }
        }
    }
}
