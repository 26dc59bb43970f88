/*
 * Drives the subscription screen through a refresh cycle. checkPurchases shows the status spinner
 * and asks BillingClientWrapper to check purchases, passing this activity as the Refreshable.
 * onRefresh then reads the active flag from the configuration and the verified purchase type and
 * time from the wrapper. The two SubscriptionDetailsFragment pages are created with the activity,
 * and onRefresh, updateViewPagerHeight and getFragmentByPosition all reach them through the
 * fragments array. Cancelling opens the store's subscription page, and buying goes through
 * subscribeToPlan.
 */
package com.draravel.webbiebase.gui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.databinding.ActivitySubscriptionBinding;
import com.draravel.webbiebase.gui.adapters.SubscriptionSectionsPagerAdapter;
import com.draravel.webbiebase.gui.fragments.SubscriptionDetailsFragment;
import com.draravel.webbiebase.gui.services.BillingClientWrapper;
import com.draravel.webbiebase.gui.utils.UIUtils;
import com.draravel.webbiebase.gui.views.Refreshable;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Webbie+: the subscription status and the plans, recurring on the first page and prepaid on the
 * second. Purchases go through BillingClientWrapper, which refreshes this screen when it has checked
 * them.
 */
public class SubscriptionActivity extends AppCompatActivity implements Refreshable {

    private ActivitySubscriptionBinding binding;
    /**
     * Index matches both pager position and titles: 0 holds newInstance(false) for the first page
     * and 1 holds newInstance(true) for the second.
     */
    private final SubscriptionDetailsFragment[] fragments = {
            SubscriptionDetailsFragment.newInstance(false),
            SubscriptionDetailsFragment.newInstance(true)
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activitySubscriptionToolbar);

        String[] titles = {getString(R.string.subscription_recurring), getString(R.string.subscription_prepaid)};
        binding.activitySubscriptionViewPager.setAdapter(new SubscriptionSectionsPagerAdapter(this, titles));
        // The mediator takes each tab label from the same titles array the pager adapter gets.
        new TabLayoutMediator(binding.activitySubscriptionTablayout, binding.activitySubscriptionViewPager,
                (tab, position) -> tab.setText(titles[position])).attach();
        binding.activitySubscriptionViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Remeasured on each page change, because the two pages can differ in height.
                updateViewPagerHeight();
            }
        });
        binding.manageSubscriptionsButton.setOnClickListener(v -> cancelPlan());
        // The wrapper sells the subscription product only; no one-time product is offered.
        binding.subscriptionWebbiePlusOneTime.setVisibility(View.GONE);
        binding.subscriptionWebbiePlusOneTimeButton.setVisibility(View.GONE);

        // Runs unforced on every creation; the refresh menu item runs it forced.
        checkPurchases(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_subscription, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.activity_subscription_menu_refresh) {
            checkPurchases(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void checkPurchases(boolean force) {
        binding.subscriptionStatusLoading.setVisibility(View.VISIBLE);
        BillingClientWrapper.instance().checkExistingPurchases(this, force);
    }

    @Override
    public void onRefresh() {
        // The wrapper's callback can arrive after the screen has begun closing, and no views are
        // touched in that case.
        if (isFinishing()) {
            return;
        }
        boolean active = ConfigurationManager.instance().getBoolean("webbie.core.subscription.active");
        BillingClientWrapper billing = BillingClientWrapper.instance();
        binding.subscriptionStatusLoading.setVisibility(View.GONE);
        binding.subscriptionStatusActive.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.subscriptionStatusInactive.setVisibility(active ? View.GONE : View.VISIBLE);
        binding.subscriptionStatusInfo.setText(active ? R.string.subscriptions_subtitle_active : R.string.subscriptions_subtitle_inactive);
        binding.subscriptionType.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.subscriptionDate.setVisibility(active ? View.VISIBLE : View.GONE);
        // Type and time are set even when the subscription is inactive; their views are just
        // hidden.
        binding.subscriptionType.setText(billing.getVerifiedPurchaseType());
        binding.subscriptionDate.setText(billing.getVerifiedPurchaseTime());
        for (SubscriptionDetailsFragment fragment : fragments) {
            // Only fragments that have a view are refreshed; one not yet created or attached is
            // skipped.
            if (fragment.isAdded() && fragment.getView() != null) {
                fragment.refresh();
            }
        }
    }

    /**
     * Subscriptions are cancelled in the store's own subscription page.
     */
    public void cancelPlan() {
        // The package name fills the package parameter, so the page refers to this app's
        // subscription.
        Uri page = Uri.parse("https://play.google.com/store/account/subscriptions?sku=webbie_base&package=" + getPackageName());
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (ActivityNotFoundException e) {
            UIUtils.showLongMessage(this, R.string.general_error);
        }
    }

    public void subscribeToPlan(String planId) {
        BillingClientWrapper.instance().subscribeToPlan(this, planId);
    }

    /**
     * The pager takes the height of the page shown, so the plans scroll with the rest of the screen.
     */
    public void updateViewPagerHeight() {
        ViewPager2 pager = binding.activitySubscriptionViewPager;
        // Posted so the pager has been laid out and its width is known when the page is measured.
        pager.post(() -> {
            View page = fragments[pager.getCurrentItem()].getView();
            if (page == null) {
                return;
            }
            // Measuring at exactly the pager's width with an unspecified height gives the page's
            // full content height.
            page.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ViewGroup.LayoutParams params = pager.getLayoutParams();
            // LayoutParams are reapplied only when the height changes, which avoids an extra
            // layout pass when the two pages are the same height.
            if (params.height != page.getMeasuredHeight()) {
                params.height = page.getMeasuredHeight();
                pager.setLayoutParams(params);
            }
        });
    }

    public Fragment getFragmentByPosition(int position) {
        // There is no bounds check, so position must be 0 or 1.
        return fragments[position];
    }
}
