/*
 * Wraps the Play Billing client in a lazily created singleton that loads the plans of one
 * subscription product, starts purchases and checks owned subscriptions. The constructor builds
 * the client and connects. A successful setup fetches product details, and each offer's first
 * pricing phase becomes a SubscriptionDetails kept in a list and in a map keyed by plan id.
 * subscribeToPlan launches the purchase flow with the plan id attached. Results from the flow and
 * from checkExistingPurchases both reach handlePurchase, which verifies, acknowledges and records
 * the purchase. Feedback goes to the most recent calling activity, held weakly, as messages and
 * refreshes.
 */
package com.draravel.webbiebase.gui.services;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.Ref;
import com.draravel.webbiebase.gui.activities.MainActivity;
import com.draravel.webbiebase.gui.helpers.SubscriptionDetails;
import com.draravel.webbiebase.gui.utils.SecurityUtils;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.Refreshable;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BillingClientWrapper {
    static final Logger LOG = Logger.getLogger(BillingClientWrapper.class);
    /**
     * Created once in the constructor and shared by every call; startConnection reconnects this
     * same instance.
     */
    private static BillingClient billingClient;
    private static volatile BillingClientWrapper instance;
    private static final Object instanceLock = new Object();
    /**
     * Product details from the last query; subscribeToPlan uses only element 0.
     */
    private static List<ProductDetails> subscriptionProductDetailsList;
    /**
     * Plans built from each offer of the product, returned filtered and sorted by
     * getSubscriptionDetailsList.
     */
    private static List<SubscriptionDetails> subscriptionPlanDetailsList;
    /**
     * Same plans keyed by id "ID_<recurrenceMode><billingPeriod>", e.g. "ID_1P1M", so a plan can
     * be found by the id passed to subscribeToPlan or read back from a purchase.
     */
    private static HashMap<String, SubscriptionDetails> subscriptionPlanDetailsMap;
    /**
     * Replaced on each checkExistingPurchases or subscribeToPlan call, so messages and refreshes
     * go to the latest caller; the weak reference lets that activity be collected.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Last purchase in PURCHASED state whose signature verified; cleared when a signature fails or
     * when no subscription is owned, and read by getVerifiedPurchaseTime and
     * getVerifiedPurchaseType.
     */
    private static Purchase verifiedPurchase;
    /**
     * Counts failed setup attempts in startConnection, capped at 5; checkExistingPurchases reads
     * it to decide whether to keep waiting for the client.
     */
    static int retryCount = 0;

    private BillingClientWrapper() {
        subscriptionProductDetailsList = new ArrayList<>();
        subscriptionPlanDetailsList = new ArrayList<>();
        subscriptionPlanDetailsMap = new HashMap<>();
        // Sends every purchase-flow result to onPurchasesUpdated.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> this.onPurchasesUpdated(billingResult, purchases);

        // Pending purchases are accepted for one-time products and prepaid plans.
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts().enablePrepaidPlans().build();
        billingClient = BillingClient.newBuilder(MainApplication.context())
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(pendingPurchasesParams)
                .build();

        // Connecting right away lets product details be fetched as soon as setup succeeds.
        startConnection();
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads without taking the lock on each call.
     */
    public static BillingClientWrapper instance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new BillingClientWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Runs at most one unforced query per 60,000 ms, using a timestamp stored in the
     * configuration: with the last check 30 s ago the activity is only refreshed, with 61 s the
     * timestamp is updated and the query runs.
     */
    public void checkExistingPurchases(Activity activity, boolean forceCheck) {
        activityRef = Ref.weak(activity);
        ConfigurationManager configuration = ConfigurationManager.instance();
        long lastCheckTime = configuration.getLong("webbie.core.last_subscription_check.timestamp");
        long nextCheckInterval = 1000 * 60;
        if ((System.currentTimeMillis() - lastCheckTime) >= nextCheckInterval || forceCheck) {
            // The timestamp is saved before the query starts, so a failed query still holds off
            // the next unforced check for a minute.
            configuration.setLong("webbie.core.last_subscription_check.timestamp", System.currentTimeMillis());
        } else {
            refreshCallingActivity();
            return;
        }
        checkExistingPurchases();
    }

    /**
     * Waits for the client by re-posting itself to the MISC handler every 2 s. This method never
     * changes retryCount, so it keeps waiting until startConnection has counted 5 failed setups.
     * At that point, if the client is still not ready, the user gets a failure message.
     */
    private void checkExistingPurchases() {
        if (!billingClient.isReady() && retryCount < 5) {
            SystemUtils.postToHandlerDelayed(SystemUtils.HandlerThreadName.MISC, () -> checkExistingPurchases(), 2000L);
            return;
        } else if (!billingClient.isReady() && retryCount >= 5) {
            displayMessageOnCallingActivity("Failed to verify Subscription.");
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        // The owned subscriptions go to onExistingPurchasesQueried.
        billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
            this.onExistingPurchasesQueried(billingResult, purchases);
        });
    }

    /**
     * Consumes by purchase token; the outcome is only logged by onPurchaseConsumed.
     */
    private void consumePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeResponseListener listener = (billingResult, s) -> {
            onPurchaseConsumed(billingResult, s);
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    private void displayMessageOnCallingActivity(String msg) {
        // The message is shown only while the activity is alive, but the refresh is attempted
        // either way.
        if (Ref.alive(activityRef)) {
            SystemUtils.postToUIThread(() -> showMessage(msg));
        }
        refreshCallingActivity();
    }

    /**
     * Requests details of the single subscription product "webbie_base"; startConnection posts
     * this after a successful setup.
     */
    void fetchSubscriptionDetails() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId("webbie_base")
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build()))
                        .build();
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams, (billingResult, productDetailsResult) -> {
                    onSubscriptionDetailsQueried(billingResult, productDetailsResult);
                }
        );
    }

    /**
     * Builds the price suffix from an ISO 8601 period such as "P3M"; billingNum is the one
     * character the caller takes at index 1.
     */
    private String getSubscriptionDescription(int recurrenceMode, String billingNum, String billingPeriod) {
        String subscriptionDescription = "";
        // recurrence mode 3: prepaid plan, described by its full duration
        if (recurrenceMode == 3) {
            // Prepaid periods are read by the unit letter at index 2 with a plural word for the
            // count, e.g. mode 3 and "P3M" give "for 3 " plus the months plural for 3; an unlisted
            // letter leaves "".
            switch (billingPeriod.substring(2, 3)) {
                case "Y":
                    String billingYear = MainApplication.context().getResources().getQuantityString(R.plurals.unit_years, Integer.parseInt(billingNum));
                    subscriptionDescription = "for " + billingNum + " " + billingYear;
                    break;
                case "M":
                    String billingMonth = MainApplication.context().getResources().getQuantityString(R.plurals.unit_months, Integer.parseInt(billingNum));
                    subscriptionDescription = "for " + billingNum + " " + billingMonth;
                    break;
                case "W":
                    String billingWeek = MainApplication.context().getResources().getQuantityString(R.plurals.unit_weeks, Integer.parseInt(billingNum));
                    subscriptionDescription = "for " + billingNum + " " + billingWeek;
                    break;
                case "D":
                    String billingDay = MainApplication.context().getResources().getQuantityString(R.plurals.unit_days, Integer.parseInt(billingNum));
                    subscriptionDescription = "for " + billingNum + " " + billingDay;
                    break;
            }
        } else {
            // Other recurrence modes have text for just these five exact periods; any other period
            // gives "".
            switch (billingPeriod) {
                case "P1M":
                    subscriptionDescription = "/month";
                    break;
                case "P6M":
                    subscriptionDescription = "/6 months";
                    break;
                case "P1W":
                    subscriptionDescription = "for 1 week";
                    break;
                case "P3W":
                    subscriptionDescription = "/3 weeks";
                    break;
                case "P1Y":
                    subscriptionDescription = "/year";
                    break;
            }
        }
        return subscriptionDescription;
    }

    /**
     * Shared by new purchases from the flow and owned purchases from the query.
     */
    private void handlePurchase(Purchase purchase) {
        // An unacknowledged purchase is passed to consumePurchase before its state is looked at.
        if (!purchase.isAcknowledged()) {
            consumePurchase(purchase);
        }
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            displayMessageOnCallingActivity("Purchase status is pending.");
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            displayMessageOnCallingActivity("Purchase status is unknown.");
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // The signature is checked against the purchase's original JSON; on failure
            // verifiedPurchase is cleared and the subscription flag is left untouched.
            if (!SecurityUtils.verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                verifiedPurchase = null;
                displayMessageOnCallingActivity("Invalid Purchase!!");
                return;
            }
            verifiedPurchase = purchase;
            // Only a first-time purchase is acknowledged and welcomed; purchases already
            // acknowledged, as those found by the query usually are, skip straight to the flag.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, (billingResult) -> onPurchaseAcknowledged(billingResult));
                displayMessageOnCallingActivity("Welcome to Webbie+");
            }
            ConfigurationManager configuration = ConfigurationManager.instance();
            configuration.setBoolean("webbie.core.subscription.active", true);
            // The plan id comes back from the account identifier set in subscribeToPlan; if it is
            // null or not in the map, for example before plans are fetched, no plan is marked
            // selected.
            String selectedPlanId = purchase.getAccountIdentifiers() != null ? purchase.getAccountIdentifiers().getObfuscatedAccountId() : null;
            if (subscriptionPlanDetailsMap.containsKey(selectedPlanId)) {
                subscriptionPlanDetailsMap.get(selectedPlanId).setSelected(true);
            }
            refreshCallingActivity();
        } else {
            refreshCallingActivity();
        }
    }

    /**
     * An OK result with no purchases means no subscription is owned, so the flag and
     * verifiedPurchase are cleared. Purchases are otherwise handled in order, so with several
     * valid ones verifiedPurchase ends as the last.
     */
    private void onExistingPurchasesQueried(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases.isEmpty()) {
                ConfigurationManager.instance().setBoolean("webbie.core.subscription.active", false);
                verifiedPurchase = null;
                refreshCallingActivity();
            } else {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else {
            LOG.error("Error: " + billingResult.getDebugMessage());
            displayMessageOnCallingActivity("Error: " + billingResult.getDebugMessage());
        }
    }

    private static void onPurchaseConsumed(@NonNull BillingResult billingResult, @NonNull String s) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LOG.info("Purchase Consumed.");
        }
    }

    private void showMessage(String msg) {
        UIUtils.showLongMessage(activityRef.get(), msg);
    }

    private void onSubscriptionDetailsQueried(@NonNull BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        // The plan list and map are cleared for each product, so only the last product's offers
        // remain. A product without offers stops the loop with the plans empty.
        subscriptionProductDetailsList.clear();
        for (ProductDetails productDetails : productDetailsResult.getProductDetailsList()) {
            subscriptionProductDetailsList.add(productDetails);
            subscriptionPlanDetailsList.clear();
            subscriptionPlanDetailsMap.clear();
            if (null == productDetails || null == productDetails.getSubscriptionOfferDetails()) {
                break;
            }
            // Only the first pricing phase of each offer is used: recurrence mode 1 with "P1M"
            // gives id "ID_1P1M", billingNum "1" and description "/month".
            for (ProductDetails.SubscriptionOfferDetails productDetail : productDetails.getSubscriptionOfferDetails()) {
                try {
                    SubscriptionDetails subscriptionDetails = new SubscriptionDetails();
                    String offerToken = productDetail.getOfferToken();
                    String formattedPrice = productDetail.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    long priceValue = productDetail.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
                    String billingPeriod = productDetail.getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
                    int recurrenceMode = productDetail.getPricingPhases().getPricingPhaseList().get(0).getRecurrenceMode();
                    String id = "ID_" + recurrenceMode + billingPeriod;
                    subscriptionDetails.setId(id);
                    subscriptionDetails.setOfferToken(offerToken);
                    subscriptionDetails.setFormattedPrice(formattedPrice);
                    subscriptionDetails.setPriceValue(priceValue);
                    subscriptionDetails.setBillingPeriod(billingPeriod);
                    subscriptionDetails.setRecurrenceMode(recurrenceMode);
                    String billingNum = billingPeriod.substring(1, 2);
                    subscriptionDetails.setDescription(getSubscriptionDescription(recurrenceMode, billingNum, billingPeriod));
                    subscriptionDetails.setSelected(false);
                    subscriptionPlanDetailsList.add(subscriptionDetails);
                    subscriptionPlanDetailsMap.put(id, subscriptionDetails);
                } catch (Exception e) {
                    subscriptionPlanDetailsList.clear();
                    LOG.error(e.getMessage());
                }
            }
        }
    }

    private static void onPurchaseAcknowledged(@NonNull BillingResult billingResult) {
        LOG.info("Purchase Acknowledged.");
    }

    /**
     * Handles purchase-flow results; only OK with a non-null list reaches handlePurchase, and
     * other codes become messages.
     */
    private void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            LOG.info("ITEM ALREADY OWNED");
            displayMessageOnCallingActivity("Item already Owned");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            LOG.info("USER CANCELED");
            displayMessageOnCallingActivity("Purchase Cancelled");
        } else {
            LOG.error("Error: " + billingResult.getDebugMessage());
            displayMessageOnCallingActivity("Some error occurred");
        }
    }

    /**
     * Refreshes the activity itself if it is Refreshable, otherwise the current fragment of a
     * MainActivity if that is Refreshable; both run on the UI thread and any exception is only
     * logged.
     */
    private void refreshCallingActivity() {
        try {
            if (Ref.alive(activityRef)) {
                if (activityRef.get() instanceof Refreshable) {
                    SystemUtils.postToUIThread(() -> ((Refreshable) activityRef.get()).onRefresh());
                } else if (activityRef.get() instanceof MainActivity) {
                    Fragment fragment = ((MainActivity) activityRef.get()).getCurrentFragment();
                    if (fragment instanceof Refreshable) {
                        SystemUtils.postToUIThread(() -> ((Refreshable) fragment).onRefresh());
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error(ex.getMessage());
        }
    }

    /**
     * On OK the product fetch is posted to the MISC handler. Each failed setup increments
     * retryCount and reconnects until it reaches 5, after which no further attempt is made. A
     * disconnect reconnects without touching the count.
     */
    void startConnection() {
        BillingClientStateListener stateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> fetchSubscriptionDetails());
                } else {
                    if (retryCount < 5) {
                        retryCount++;
                        LOG.info("Billing client retry attempt: " + retryCount);
                        SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> startConnection());
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, () -> startConnection());
            }
        };
        billingClient.startConnection(stateListener);
    }


    /**
     * Keeps plans whose recurrence mode equals the argument when the flag is true, or differs from
     * it when false, sorted by price in micros ascending; e.g. 3 with false gives every
     * non-prepaid plan, cheapest first.
     */
    public List<SubscriptionDetails> getSubscriptionDetailsList(int recurrenceMode, boolean filterInPlanRecurrence) {
        Stream<SubscriptionDetails> subscriptionPlans;
        if (filterInPlanRecurrence) {
            subscriptionPlans = subscriptionPlanDetailsList.stream().filter((details) -> details.getRecurrenceMode() == recurrenceMode);
        } else {
            subscriptionPlans = subscriptionPlanDetailsList.stream().filter((details) -> details.getRecurrenceMode() != recurrenceMode);
        }
        return subscriptionPlans.sorted(Comparator.comparing(SubscriptionDetails::getPriceValue)).collect(Collectors.toList());
    }

    /**
     * Formats the purchase time in milliseconds as day, short month and year in the device locale.
     */
    public String getVerifiedPurchaseTime() {
        if (verifiedPurchase == null) {
            return "unknown date";
        }
        Date date = new java.sql.Timestamp(verifiedPurchase.getPurchaseTime());
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    /**
     * Auto-renewing purchases are reported as recurring, all others as prepaid.
     */
    public String getVerifiedPurchaseType() {
        if (verifiedPurchase == null) {
            return "unknown";
        }
        if (verifiedPurchase.isAutoRenewing()) {
            return "Recurring";
        }
        return "Pre-Paid";
    }

    /**
     * Uses the first product's details with the offer token of the chosen plan. An unknown planId
     * or empty product list throws, and the catch turns that into a retry message.
     */
    public void subscribeToPlan(Activity activity, String planId) {
        activityRef = Ref.weak(activity);
        try {
            ImmutableList productDetailsParamsList =
                    ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(subscriptionProductDetailsList.get(0))
                                    .setOfferToken(subscriptionPlanDetailsMap.get(planId).getOfferToken())
                                    .build()
                    );
            // the plan id is passed as obfuscated account id so the purchase can be matched to its plan later
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(planId)
                    .build();
            billingClient.launchBillingFlow(activity, billingFlowParams);
        } catch (Exception ex) {
            displayMessageOnCallingActivity("Some error occurred. Please retry later.");
        }
    }
}
