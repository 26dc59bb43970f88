/*
 * Inflates activity_donate and binds its toolbar, header, text views with their copy buttons, link
 * buttons, the watch-ad image buttons and ProgressBar, and the LinearLayout rows that group these
 * controls. Either inflate overload builds the tree and calls bind. bind looks up every required
 * id below the root in resource-name order and constructs the binding only when all are present.
 * Any absent id makes bind throw a NullPointerException naming it, so code using the fields can
 * rely on each one being non-null. The root is stored twice: privately for getRoot and as
 * activityDonateRoot.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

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
 * Holds only view references; no listener, text or visibility is set here, so all behaviour of
 * these controls has to be wired by the code that uses the binding.
 */
public final class ActivityDonateBinding implements ViewBinding {
    /**
     * Backs getRoot; refers to the same ConstraintLayout as activityDonateRoot.
     */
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

    /**
     * Bound independently of donateBtcCopy. The binding makes no connection between a text view
     * and its copy button.
     */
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

    /**
     * Must be an ImageButton or a subclass. The typed assignment in bind casts the found view, and
     * a mismatch throws ClassCastException.
     */
    @NonNull
    public final ImageButton donateWatchAdError;

    @NonNull
    public final ImageButton donateWatchAdLink;

    @NonNull
    public final ProgressBar donateWatchAdLoading;

    /**
     * donationsDoge, a LinearLayout, and donateDoge, a TextView, come from separate ids. Each must
     * be present on its own for bind to succeed.
     */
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
     * Takes the root plus twenty-four views; twenty-three of them come from id lookups and one is
     * the root again. Being private, it is reached only from bind after all lookups succeeded.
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only so that it can create LayoutParams for the root. Attaching
    // is done separately below, so root is always the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.activity_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if donate_eth_copy is missing, the lookups before it succeed, id is set to
   * R.id.donate_eth_copy, findChildViewById returns null, and the break skips the thirteen
   * remaining lookups and the constructor. The lines after the block then report donate_eth_copy.
   * Only the first absent id in this order is ever named.
   */
  @NonNull
  public static ActivityDonateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activity_donate_container;
            LinearLayout activityDonateContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityDonateContainer == null) {
                break missingId;
            }

            id = R.id.activity_donate_header;
            LinearLayout activityDonateHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityDonateHeader == null) {
                break missingId;
            }

            // No search for the root's own id: findChildViewById only looks below rootView, so the
            // root is bound by casting it. A root of another class throws ClassCastException here.
            ConstraintLayout activityDonateRoot = (ConstraintLayout) rootView;

            id = R.id.activity_donate_toolbar;
            MaterialToolbar activityDonateToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityDonateToolbar == null) {
                break missingId;
            }

            id = R.id.donate_bmc_link;
            MaterialButton donateBmcLink = ViewBindings.findChildViewById(rootView, id);
            if (donateBmcLink == null) {
                break missingId;
            }

            id = R.id.donate_btc;
            // A view with donate_btc that exists but is not a TextView or a subclass fails the
            // cast on assignment. The missing-id path handles only views that are not found at
            // all.
            TextView donateBtc = ViewBindings.findChildViewById(rootView, id);
            if (donateBtc == null) {
                break missingId;
            }

            id = R.id.donate_btc_copy;
            MaterialButton donateBtcCopy = ViewBindings.findChildViewById(rootView, id);
            if (donateBtcCopy == null) {
                break missingId;
            }

            id = R.id.donate_doge;
            TextView donateDoge = ViewBindings.findChildViewById(rootView, id);
            if (donateDoge == null) {
                break missingId;
            }

            id = R.id.donate_doge_copy;
            MaterialButton donateDogeCopy = ViewBindings.findChildViewById(rootView, id);
            if (donateDogeCopy == null) {
                break missingId;
            }

            id = R.id.donate_eth;
            TextView donateEth = ViewBindings.findChildViewById(rootView, id);
            if (donateEth == null) {
                break missingId;
            }

            id = R.id.donate_eth_copy;
            MaterialButton donateEthCopy = ViewBindings.findChildViewById(rootView, id);
            if (donateEthCopy == null) {
                break missingId;
            }

            id = R.id.donate_patreon_link;
            MaterialButton donatePatreonLink = ViewBindings.findChildViewById(rootView, id);
            if (donatePatreonLink == null) {
                break missingId;
            }

            id = R.id.donate_play_store_link;
            MaterialButton donatePlayStoreLink = ViewBindings.findChildViewById(rootView, id);
            if (donatePlayStoreLink == null) {
                break missingId;
            }

            id = R.id.donate_watch_ad_error;
            ImageButton donateWatchAdError = ViewBindings.findChildViewById(rootView, id);
            if (donateWatchAdError == null) {
                break missingId;
            }

            id = R.id.donate_watch_ad_link;
            ImageButton donateWatchAdLink = ViewBindings.findChildViewById(rootView, id);
            if (donateWatchAdLink == null) {
                break missingId;
            }

            id = R.id.donate_watch_ad_loading;
            ProgressBar donateWatchAdLoading = ViewBindings.findChildViewById(rootView, id);
            if (donateWatchAdLoading == null) {
                break missingId;
            }

            id = R.id.donations_doge;
            LinearLayout donationsDoge = ViewBindings.findChildViewById(rootView, id);
            if (donationsDoge == null) {
                break missingId;
            }

            id = R.id.donations_eth;
            LinearLayout donationsEth = ViewBindings.findChildViewById(rootView, id);
            if (donationsEth == null) {
                break missingId;
            }

            id = R.id.donations_purchase_redirect;
            LinearLayout donationsPurchaseRedirect = ViewBindings.findChildViewById(rootView, id);
            if (donationsPurchaseRedirect == null) {
                break missingId;
            }

            id = R.id.donations_rate_us;
            LinearLayout donationsRateUs = ViewBindings.findChildViewById(rootView, id);
            if (donationsRateUs == null) {
                break missingId;
            }

            id = R.id.donations_subscribe;
            LinearLayout donationsSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (donationsSubscribe == null) {
                break missingId;
            }

            id = R.id.donations_watch_ad;
            LinearLayout donationsWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (donationsWatchAd == null) {
                break missingId;
            }

            id = R.id.purchase_link;
            MaterialButton purchaseLink = ViewBindings.findChildViewById(rootView, id);
            if (purchaseLink == null) {
                break missingId;
            }

            id = R.id.subscribe_link;
            MaterialButton subscribeLink = ViewBindings.findChildViewById(rootView, id);
            if (subscribeLink == null) {
                break missingId;
            }

            // Twenty-five arguments, many of them sharing a type (TextView, MaterialButton,
            // LinearLayout). Their order must match the constructor exactly, or the code still
            // compiles but fields end up holding the wrong views.
            return new ActivityDonateBinding((ConstraintLayout) rootView, activityDonateContainer, activityDonateHeader, activityDonateRoot, activityDonateToolbar, donateBmcLink, donateBtc, donateBtcCopy, donateDoge, donateDogeCopy, donateEth, donateEthCopy, donatePatreonLink, donatePlayStoreLink, donateWatchAdError, donateWatchAdLink, donateWatchAdLoading, donationsDoge, donationsEth, donationsPurchaseRedirect, donationsRateUs, donationsSubscribe, donationsWatchAd, purchaseLink, subscribeLink);
        }
        // Reached only through a break. The name is resolved from id at this point, so the message
        // names the lookup that failed rather than the last one in the list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
