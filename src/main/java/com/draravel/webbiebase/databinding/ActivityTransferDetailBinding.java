package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of the transfer detail layout. It has the same ad view, loading indicator,
 * container, header and toolbar fields as ActivitySettingsBinding.
 */
public final class ActivityTransferDetailBinding implements ViewBinding {
  /**
   * The root of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityTransferDetailAdView;

  @NonNull
  public final ProgressBar activityTransferDetailAdViewLoading;

  @NonNull
  public final LinearLayout activityTransferDetailContainer;

  @NonNull
  public final LinearLayout activityTransferDetailHeader;

  @NonNull
  public final ConstraintLayout activityTransferDetailRoot;

  @NonNull
  public final MaterialToolbar activityTransferDetailToolbar;

  /**
   * Arguments are stored by position. The two LinearLayout parameters after the ProgressBar must
   * stay in container, header order, because swapping them still compiles.
   */
  private ActivityTransferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityTransferDetailAdView,
      @NonNull ProgressBar activityTransferDetailAdViewLoading,
      @NonNull LinearLayout activityTransferDetailContainer,
      @NonNull LinearLayout activityTransferDetailHeader,
      @NonNull ConstraintLayout activityTransferDetailRoot,
      @NonNull MaterialToolbar activityTransferDetailToolbar) {
    this.rootView = rootView;
    this.activityTransferDetailAdView = activityTransferDetailAdView;
    this.activityTransferDetailAdViewLoading = activityTransferDetailAdViewLoading;
    this.activityTransferDetailContainer = activityTransferDetailContainer;
    this.activityTransferDetailHeader = activityTransferDetailHeader;
    this.activityTransferDetailRoot = activityTransferDetailRoot;
    this.activityTransferDetailToolbar = activityTransferDetailToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
