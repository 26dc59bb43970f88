package com.android.billingclient.api;

import java.util.Collections;

/** Test-only: hands a purchase to the program as the store would after a billing flow. */
public final class TestPurchases {

    private TestPurchases() {
    }

    public static void deliver(BillingClient client, Purchase purchase) {
        client.listener.onPurchasesUpdated(BillingResult.of(BillingClient.BillingResponseCode.OK, ""),
                Collections.singletonList(purchase));
    }
}
