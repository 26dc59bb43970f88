package com.draravel.webbiebase.databinding;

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
 * Binding for the add-transfer screen. Every field is public and final, so callers read views
 * directly but cannot replace them.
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
     * Typed as plain View, so only View methods are available without a cast.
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
     * There are eighteen positional arguments, including seven LinearLayouts and four
     * MaterialButtons. Swapping two same-typed parameters compiles without error and silently
     * binds the wrong view, so keep argument order identical to the assignments below.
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
        // No null check is made here. @NonNull documents the contract for static analysis only.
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

    /**
     * Returns the same stored root on every call, and no view is created here.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
