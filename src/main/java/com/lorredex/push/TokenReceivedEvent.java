package com.lorredex.push;

/**
 * Posted on the default event bus when Firebase hands out a new registration token.
 */
public final class TokenReceivedEvent {

    private final String token;
    private String callerId;

    public TokenReceivedEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getCallerId() {
        return callerId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }
}
