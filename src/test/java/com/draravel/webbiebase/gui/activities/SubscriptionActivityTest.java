/*
 * Opens SubscriptionActivity from the dashboard's subscribe header and checks two outcomes that
 * end without a subscription: selecting a plan that ends in an error, and a delivered purchase the
 * app refuses. Both tests share openFromDashboard, which waits until loading ends and the first
 * page holds its plans. Afterwards the stored webbie.core.subscription.active flag must stay false
 * and the inactive status must show.
 */
package com.draravel.webbiebase.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestPurchases;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.WebbieTestRunner;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.gui.services.BillingClientWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(WebbieTestRunner.class)
public class SubscriptionActivityTest {

    /**
     * Coarser polling: up to 15 s, advancing the main looper 100 ms and sleeping 50 ms per round,
     * with a failing assert on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * -1 means the page is not built yet, because its fragment has no view or its list has no
     * adapter. This keeps it apart from a real count of 0, so waits never pass on an unbuilt page.
     */
    private static int planCount(SubscriptionActivity activity, int page) {
        View view = activity.getFragmentByPosition(page).getView();
        if (view == null) {
            return -1;
        }
        RecyclerView list = view.findViewById(R.id.activity_subscription_list);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static SubscriptionActivity openFromDashboard() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.dashboard_header_subscribe).performClick();
        // The subscribe header is expected to start SubscriptionActivity, which is then built from
        // that same intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().visible().get();
        // Ready means the loading view is gone and page 0 lists 2 plans.
        waitFor(() -> activity.findViewById(R.id.subscription_status_loading).getVisibility() == View.GONE
                && planCount(activity, 0) == 2);
        return activity;
    }

    @Test
    public void plansAreListedAndChoosingOneEndsUnpaid() throws Exception {
        SubscriptionActivity activity = openFromDashboard();
        assertTrue(activity.findViewById(R.id.subscription_status_inactive).isShown());
        assertFalse(activity.findViewById(R.id.subscription_status_active).isShown());

        ViewPager2 pager = activity.findViewById(R.id.activity_subscription_view_pager);
        // Passing false skips the page animation; the second page is then polled until it lists
        // its one plan.
        pager.setCurrentItem(1, false);
        waitFor(() -> planCount(activity, 1) == 1);
        RecyclerView prepaid = activity.getFragmentByPosition(1).getView().findViewById(R.id.activity_subscription_list);
        View select = prepaid.getChildAt(0).findViewById(R.id.list_item_subscription_select_plan);
        assertTrue(select.isShown());
        select.performClick();
        // Selecting the plan is expected to end in this error toast and leave the flag false.
        waitFor(() -> "Some error occurred".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ConfigurationManager.instance().getBoolean("webbie.core.subscription.active"));
        assertTrue(activity.findViewById(R.id.subscription_status_inactive).isShown());
    }

    @Test
    public void purchaseWithBadSignatureIsRefused() throws Exception {
        SubscriptionActivity activity = openFromDashboard();
        // billingClient is a private static field, read by reflection with get(null), so the
        // purchase is delivered to the wrapper's own client.
        Field field = BillingClientWrapper.class.getDeclaredField("billingClient");
        field.setAccessible(true);
        // The test expects this JSON and signature pair to be refused as an invalid purchase.
        Purchase purchase = new Purchase("{\"purchaseToken\":\"t1\",\"purchaseState\":1,\"acknowledged\":true,"
                + "\"obfuscatedAccountId\":\"ID_1P1M\"}", "bm90IGEgc2lnbmF0dXJl");
        TestPurchases.deliver((BillingClient) field.get(null), purchase);
        waitFor(() -> "Invalid Purchase!!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ConfigurationManager.instance().getBoolean("webbie.core.subscription.active"));
        assertTrue(activity.findViewById(R.id.subscription_status_inactive).isShown());
    }
}
