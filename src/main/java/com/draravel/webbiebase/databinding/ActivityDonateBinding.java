package com.draravel.webbiebase.databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the donate screen, holding 24 view references besides the private root. The private
 * constructor restricts creation to this class.
 */
public final class ActivityDonateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout activityDonateContainer;

    @NonNull
    public final LinearLayout activityDonateHeader;

    @NonNull
    public final ConstraintLayout activityDonateRoot;

    @NonNull
    public final MaterialToolbar activityDonateToolbar;

    @NonNull
    public final MaterialButton donateBmcLink;

    @NonNull
    public final TextView donateBtc;

    @NonNull
    public final MaterialButton donateBtcCopy;

    @NonNull
    public final TextView donateDoge;

    @NonNull
    public final MaterialButton donateDogeCopy;

    @NonNull
    public final TextView donateEth;

    @NonNull
    public final MaterialButton donateEthCopy;

    @NonNull
    public final MaterialButton donatePatreonLink;

    @NonNull
    public final MaterialButton donatePlayStoreLink;

    @NonNull
    public final ImageButton donateWatchAdError;

    @NonNull
    public final ImageButton donateWatchAdLink;

    @NonNull
    public final ProgressBar donateWatchAdLoading;

    @NonNull
    public final LinearLayout donationsDoge;

    @NonNull
    public final LinearLayout donationsEth;

    @NonNull
    public final LinearLayout donationsPurchaseRedirect;

    @NonNull
    public final LinearLayout donationsRateUs;

    @NonNull
    public final LinearLayout donationsSubscribe;

    @NonNull
    public final LinearLayout donationsWatchAd;

    @NonNull
    public final MaterialButton purchaseLink;

    @NonNull
    public final MaterialButton subscribeLink;

    /**
     * Many parameters share a type: eight MaterialButtons, eight LinearLayouts, three TextViews
     * and two ImageButtons. A reordering still compiles but can, for example, leave donateBtc
     * pointing at the Doge text view, so the order must follow the assignments below exactly.
     */
    private ActivityDonateBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout activityDonateContainer,
            @NonNull LinearLayout activityDonateHeader, @NonNull ConstraintLayout activityDonateRoot,
            @NonNull MaterialToolbar activityDonateToolbar, @NonNull MaterialButton donateBmcLink,
            @NonNull TextView donateBtc, @NonNull MaterialButton donateBtcCopy,
            @NonNull TextView donateDoge, @NonNull MaterialButton donateDogeCopy,
            @NonNull TextView donateEth, @NonNull MaterialButton donateEthCopy,
            @NonNull MaterialButton donatePatreonLink,
            @NonNull MaterialButton donatePlayStoreLink, @NonNull ImageButton donateWatchAdError,
            @NonNull ImageButton donateWatchAdLink, @NonNull ProgressBar donateWatchAdLoading,
            @NonNull LinearLayout donationsDoge, @NonNull LinearLayout donationsEth,
            @NonNull LinearLayout donationsPurchaseRedirect,
            @NonNull LinearLayout donationsRateUs, @NonNull LinearLayout donationsSubscribe,
            @NonNull LinearLayout donationsWatchAd, @NonNull MaterialButton purchaseLink,
            @NonNull MaterialButton subscribeLink) {
        // Arguments are stored without null checks, because @NonNull is not enforced at runtime.
        this.rootView = rootView;
        this.activityDonateContainer = activityDonateContainer;
        this.activityDonateHeader = activityDonateHeader;
        this.activityDonateRoot = activityDonateRoot;
        this.activityDonateToolbar = activityDonateToolbar;
        this.donateBmcLink = donateBmcLink;
        this.donateBtc = donateBtc;
        this.donateBtcCopy = donateBtcCopy;
        this.donateDoge = donateDoge;
        this.donateDogeCopy = donateDogeCopy;
        this.donateEth = donateEth;
        this.donateEthCopy = donateEthCopy;
        this.donatePatreonLink = donatePatreonLink;
        this.donatePlayStoreLink = donatePlayStoreLink;
        this.donateWatchAdError = donateWatchAdError;
        this.donateWatchAdLink = donateWatchAdLink;
        this.donateWatchAdLoading = donateWatchAdLoading;
        this.donationsDoge = donationsDoge;
        this.donationsEth = donationsEth;
        this.donationsPurchaseRedirect = donationsPurchaseRedirect;
        this.donationsRateUs = donationsRateUs;
        this.donationsSubscribe = donationsSubscribe;
        this.donationsWatchAd = donationsWatchAd;
        this.purchaseLink = purchaseLink;
        this.subscribeLink = subscribeLink;
    }

    /**
     * The covariant return lets callers use the root as a ConstraintLayout without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
