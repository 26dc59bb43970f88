/*
 * Builds the support screen around two links. The store link sets a flag after it has opened an
 * outside viewer, and the next resume turns that flag into one thanks dialog. The Webbie+ links
 * open SubscriptionActivity and are hidden whenever the configuration reports an active
 * subscription. onCreate wires the clicks and hides the ad, payment-page and wallet views for
 * good, while onResume re-reads the subscription flag every time the screen returns.
 */
package com.draravel.webbiebase.gui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.databinding.ActivityDonateBinding;
import com.draravel.webbiebase.gui.dialogs.DonationThanksDialog;
import com.draravel.webbiebase.gui.utils.UIUtils;

/**
 * Ways to support the app: rate it in the store, or Webbie+ (hidden once subscribed). Coming back
 * from the store, the user is thanked. Ads are an outside service and are not offered here, nor
 * are payment pages or wallets the app has no address for.
 */
public class DonateActivity extends AppCompatActivity {

    private ActivityDonateBinding binding;
    /**
     * Set only once the store intent has started, and cleared in onResume before the dialog is
     * shown, so each trip to the store yields at most one thanks.
     */
    private boolean leftToSupport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDonateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityDonateToolbar);
        binding.donatePlayStoreLink.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UIUtils.getStoreURI())));
                // Set after startActivity, so a launch that throws and is caught below never leads
                // to a thanks dialog.
                leftToSupport = true;
            } catch (ActivityNotFoundException e) {
                UIUtils.showShortMessage(this, "Please enable a WEB browser.");
            }
        });
        binding.subscribeLink.setOnClickListener(v -> startActivity(new Intent(this, SubscriptionActivity.class)));
        binding.purchaseLink.setOnClickListener(v -> startActivity(new Intent(this, SubscriptionActivity.class)));
        for (View unavailable : new View[]{binding.donationsWatchAd, binding.donateWatchAdLink, binding.donateWatchAdError,
                binding.donateWatchAdLoading, binding.donateBmcLink, binding.donatePatreonLink, binding.donateBtc,
                binding.donateBtcCopy, binding.donationsDoge, binding.donateDoge, binding.donateDogeCopy,
                binding.donationsEth, binding.donateEth, binding.donateEthCopy}) {
            unavailable.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in onCreate, so a change made while the user was
        // away shows as soon as the screen returns.
        boolean subscribed = ConfigurationManager.instance().getBoolean("webbie.core.subscription.active");
        binding.subscribeLink.setVisibility(subscribed ? View.GONE : View.VISIBLE);
        binding.purchaseLink.setVisibility(subscribed ? View.GONE : View.VISIBLE);
        if (leftToSupport) {
            leftToSupport = false;
            new DonationThanksDialog().show(getSupportFragmentManager());
        }
    }
}
