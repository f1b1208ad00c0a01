package com.lorredex.push;

/**
 * Result of a background MQTT operation (publish, subscribe). Publish reports a Boolean, subscribe
 * the string "true"; failures carry the exception that stopped the operation.
 */
interface Callback {

    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
