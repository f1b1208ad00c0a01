package com.lorredex.push;

/**
 * State of the realtime (MQTT) connection, posted on the client's event bus. CONNECTED is posted
 * once the client is connected and subscribed, so listeners may publish right away.
 */
public enum ConnectionStatus {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
