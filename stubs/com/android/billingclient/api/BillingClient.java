/*
 * Stand-in for Play Billing's client (the Play Store is an outside service). It offers the product
 * "webbie_base" and its plans from its own catalogue below and answers unpaid: no purchase is ever
 * returned, and a billing flow ends without one. Callbacks arrive on the main thread, as the
 * library delivers them.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    /** The store's catalogue: product id, then per plan: price in micros, billing period, recurrence mode. */
    private static final List<ProductDetails> CATALOGUE = Collections.singletonList(
            new ProductDetails("webbie_base", ProductType.SUBS, Arrays.asList(
                    new ProductDetails.SubscriptionOfferDetails("offer-monthly",
                            new ProductDetails.PricingPhase(4_990_000L, "P1M", 1)),
                    new ProductDetails.SubscriptionOfferDetails("offer-yearly",
                            new ProductDetails.PricingPhase(39_990_000L, "P1Y", 1)),
                    new ProductDetails.SubscriptionOfferDetails("offer-prepaid-3-months",
                            new ProductDetails.PricingPhase(12_990_000L, "P3M", 3)))));

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /** Like the library, the client is ready only once the setup callback has been delivered. */
    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            for (ProductDetails details : CATALOGUE) {
                if (details.productId.equals(product.productId) && details.productType.equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""),
                new QueryProductDetailsResult(found)));
    }

    /** Nothing was ever bought from this store. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""),
                new ArrayList<>()));
    }

    /** The purchase screen of a store is not here: every flow ends unpaid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE, "No store on this device.");
        mainHandler.post(() -> listener.onPurchasesUpdated(result, null));
        return result;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        mainHandler.post(() -> responseListener.onConsumeResponse(
                BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE, "Unknown purchase."), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(
                BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE, "Unknown purchase.")));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
