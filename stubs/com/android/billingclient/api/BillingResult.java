/*
 * Stand-in for Play Billing (the store is an outside service): see BillingClient.java.
 */
package com.android.billingclient.api;

/**
 * A response code with a debug message, made only through the package's of(); Play Billing's own
 * class also offers a public newBuilder(), which this stub lacks.
 */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    private BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    static BillingResult of(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
