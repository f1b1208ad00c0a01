package com.lorredex.push;

import java.util.Map;

/**
 * The push HTTP API's client. Only its request hook is used here.
 */
final class ApiClient {

    private ApiClient() {
    }

    /**
     * Adds to (or replaces) the parameters of a request before it is sent.
     */
    interface RequestInterceptor {
        Map<String, ?> beforeSendingRequest(Map<String, Object> headers);
    }
}
