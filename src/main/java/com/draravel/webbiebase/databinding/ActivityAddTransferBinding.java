/*
 * Inflates activity_add_transfer and binds its toolbar, tab layout and ViewPager2, its download,
 * stream, retry and back buttons, its loading, failure and download-control groups, an ad
 * container with its ProgressBar, and a plain View. The inflate overloads create the tree and pass
 * its root to bind. bind resolves every id below the root one after another and builds the binding
 * only if none is missing. A missing id ends bind with a NullPointerException naming the first one
 * not found, so callers never receive a partly filled binding. getRoot and activityAddTransferRoot
 * return the same ConstraintLayout.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The final fields fix the set of views at bind time. After the tree is re-inflated, a new binding
 * must come from bind; the old one keeps referring to the old views.
 */
public final class ActivityAddTransferBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout activityAddTransferAdView;

    @NonNull
    public final ProgressBar activityAddTransferAdViewLoading;

    @NonNull
    public final MaterialButton activityAddTransferBack;

    @NonNull
    public final LinearLayout activityAddTransferContainer;

    @NonNull
    public final LinearLayout activityAddTransferControlButtons;

    @NonNull
    public final MaterialButton activityAddTransferDownload;

    @NonNull
    public final LinearLayout activityAddTransferDownloadControls;

    /**
     * Declared as plain View, so a widget of any class with this id satisfies the lookup. Here
     * only the view's absence, not its class, can make bind fail.
     */
    @NonNull
    public final View activityAddTransferDummyView;

    @NonNull
    public final LinearLayout activityAddTransferFailureControls;

    @NonNull
    public final LinearLayout activityAddTransferHeader;

    @NonNull
    public final LinearLayout activityAddTransferLoading;

    @NonNull
    public final MaterialButton activityAddTransferRetry;

    /**
     * Same object as rootView. It is filled by casting the root, not by an id search.
     */
    @NonNull
    public final ConstraintLayout activityAddTransferRoot;

    @NonNull
    public final MaterialButton activityAddTransferStream;

    @NonNull
    public final TabLayout activityAddTransferTablayout;

    @NonNull
    public final MaterialToolbar activityAddTransferToolbar;

    @NonNull
    public final ViewPager2 activityAddTransferViewPager;

    /**
     * Stores the views exactly as bind found them. Because it is private, it cannot build a
     * binding around views that were never checked.
     */
    private ActivityAddTransferBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout activityAddTransferAdView,
            @NonNull ProgressBar activityAddTransferAdViewLoading,
            @NonNull MaterialButton activityAddTransferBack,
            @NonNull LinearLayout activityAddTransferContainer,
            @NonNull LinearLayout activityAddTransferControlButtons,
            @NonNull MaterialButton activityAddTransferDownload,
            @NonNull LinearLayout activityAddTransferDownloadControls,
            @NonNull View activityAddTransferDummyView,
            @NonNull LinearLayout activityAddTransferFailureControls,
            @NonNull LinearLayout activityAddTransferHeader,
            @NonNull LinearLayout activityAddTransferLoading,
            @NonNull MaterialButton activityAddTransferRetry,
            @NonNull ConstraintLayout activityAddTransferRoot,
            @NonNull MaterialButton activityAddTransferStream,
            @NonNull TabLayout activityAddTransferTablayout,
            @NonNull MaterialToolbar activityAddTransferToolbar,
            @NonNull ViewPager2 activityAddTransferViewPager) {
        this.rootView = rootView;
        this.activityAddTransferAdView = activityAddTransferAdView;
        this.activityAddTransferAdViewLoading = activityAddTransferAdViewLoading;
        this.activityAddTransferBack = activityAddTransferBack;
        this.activityAddTransferContainer = activityAddTransferContainer;
        this.activityAddTransferControlButtons = activityAddTransferControlButtons;
        this.activityAddTransferDownload = activityAddTransferDownload;
        this.activityAddTransferDownloadControls = activityAddTransferDownloadControls;
        this.activityAddTransferDummyView = activityAddTransferDummyView;
        this.activityAddTransferFailureControls = activityAddTransferFailureControls;
        this.activityAddTransferHeader = activityAddTransferHeader;
        this.activityAddTransferLoading = activityAddTransferLoading;
        this.activityAddTransferRetry = activityAddTransferRetry;
        this.activityAddTransferRoot = activityAddTransferRoot;
        this.activityAddTransferStream = activityAddTransferStream;
        this.activityAddTransferTablayout = activityAddTransferTablayout;
        this.activityAddTransferToolbar = activityAddTransferToolbar;
        this.activityAddTransferViewPager = activityAddTransferViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

  /**
   * With no parent, the root gets no LayoutParams from the XML. The container that later receives
   * the root decides its LayoutParams.
   */
  @NonNull
  public static ActivityAddTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, the inflater would return parent
    // instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_add_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTransferBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activity_add_transfer_ad_view;
            LinearLayout activityAddTransferAdView = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferAdView == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_ad_view_loading;
            // The result is cast to ProgressBar on assignment. A view with this id that is not a
            // ProgressBar throws ClassCastException rather than breaking out of the block.
            ProgressBar activityAddTransferAdViewLoading = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferAdViewLoading == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_back;
            MaterialButton activityAddTransferBack = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferBack == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_container;
            LinearLayout activityAddTransferContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferContainer == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_control_buttons;
            LinearLayout activityAddTransferControlButtons = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferControlButtons == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_download;
            MaterialButton activityAddTransferDownload = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferDownload == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_download_controls;
            LinearLayout activityAddTransferDownloadControls = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferDownloadControls == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_dummy_view;
            View activityAddTransferDummyView = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferDummyView == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_failure_controls;
            LinearLayout activityAddTransferFailureControls = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferFailureControls == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_header;
            LinearLayout activityAddTransferHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferHeader == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_loading;
            LinearLayout activityAddTransferLoading = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferLoading == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_retry;
            MaterialButton activityAddTransferRetry = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferRetry == null) {
                break missingId;
            }

            // The cast runs after the earlier lookups have already succeeded. A root that is not a
            // ConstraintLayout therefore fails here with ClassCastException, not with the
            // missing-id message.
            ConstraintLayout activityAddTransferRoot = (ConstraintLayout) rootView;

            id = R.id.activity_add_transfer_stream;
            MaterialButton activityAddTransferStream = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferStream == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_tablayout;
            TabLayout activityAddTransferTablayout = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferTablayout == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_toolbar;
            MaterialToolbar activityAddTransferToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferToolbar == null) {
                break missingId;
            }

            id = R.id.activity_add_transfer_view_pager;
            // This is the last lookup; getting past it means every required view exists.
            ViewPager2 activityAddTransferViewPager = ViewBindings.findChildViewById(rootView, id);
            if (activityAddTransferViewPager == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. Several
            // parameters share a type (LinearLayout, MaterialButton), so swapping two of them
            // would still compile but put the wrong views in the fields.
            return new ActivityAddTransferBinding((ConstraintLayout) rootView, activityAddTransferAdView, activityAddTransferAdViewLoading, activityAddTransferBack, activityAddTransferContainer, activityAddTransferControlButtons, activityAddTransferDownload, activityAddTransferDownloadControls, activityAddTransferDummyView, activityAddTransferFailureControls, activityAddTransferHeader, activityAddTransferLoading, activityAddTransferRetry, activityAddTransferRoot, activityAddTransferStream, activityAddTransferTablayout, activityAddTransferToolbar, activityAddTransferViewPager);
        }
        // id still holds the value assigned just before the lookup that returned null, so the name
        // resolved here identifies that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
