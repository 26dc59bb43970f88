package com.draravel.webbiebase.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activitySettingsAdView;

  /**
   * A separate view from activitySettingsAdView, so changing the visibility of one leaves the
   * other unchanged.
   */
  @NonNull
  public final ProgressBar activitySettingsAdViewLoading;

  @NonNull
  public final LinearLayout activitySettingsContainer;

  @NonNull
  public final FrameLayout activitySettingsContent;

  @NonNull
  public final LinearLayout activitySettingsHeader;

  /**
   * Held apart from rootView, which is what getRoot returns; nothing here makes the two the same
   * object.
   */
  @NonNull
  public final ConstraintLayout activitySettingsRoot;

  @NonNull
  public final MaterialToolbar activitySettingsToolbar;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activitySettingsAdView,
      @NonNull ProgressBar activitySettingsAdViewLoading,
      @NonNull LinearLayout activitySettingsContainer,
      @NonNull FrameLayout activitySettingsContent,
      @NonNull LinearLayout activitySettingsHeader,
      @NonNull ConstraintLayout activitySettingsRoot,
      @NonNull MaterialToolbar activitySettingsToolbar) {
    this.rootView = rootView;
    this.activitySettingsAdView = activitySettingsAdView;
    this.activitySettingsAdViewLoading = activitySettingsAdViewLoading;
    this.activitySettingsContainer = activitySettingsContainer;
    this.activitySettingsContent = activitySettingsContent;
    this.activitySettingsHeader = activitySettingsHeader;
    this.activitySettingsRoot = activitySettingsRoot;
    this.activitySettingsToolbar = activitySettingsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
