/*
 * Stand-in for Play Billing (the store is an outside service): see BillingClient.java.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
