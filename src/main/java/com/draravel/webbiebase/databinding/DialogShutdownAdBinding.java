/*
 * Holds typed references to a shutdown dialog that also has an ad area. It holds a title TextView,
 * a LinearLayout for the ad with a ProgressBar beside it, an info LinearLayout, and
 * MaterialButtons for cancel, minimize and shut down. The private constructor stores each one once
 * in a final field, and getRoot returns the card root. DialogShutdownBinding has four fields with
 * the same names and types, so the two bindings differ by the ad view, its progress bar and the
 * info layout.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogShutdownAdBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dialogDefaultWebbieTitle;

  @NonNull
  public final LinearLayout dialogShutdownAdView;

  /**
   * This is a separate view from the ad LinearLayout, so the two can be shown or hidden
   * independently.
   */
  @NonNull
  public final ProgressBar dialogShutdownAdViewLoading;

  @NonNull
  public final MaterialButton dialogShutdownCancel;

  @NonNull
  public final LinearLayout dialogShutdownInfo;

  @NonNull
  public final MaterialButton dialogShutdownMinimize;

  @NonNull
  public final MaterialButton dialogShutdownShutdown;

  private DialogShutdownAdBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dialogDefaultWebbieTitle, @NonNull LinearLayout dialogShutdownAdView,
      @NonNull ProgressBar dialogShutdownAdViewLoading,
      @NonNull MaterialButton dialogShutdownCancel, @NonNull LinearLayout dialogShutdownInfo,
      @NonNull MaterialButton dialogShutdownMinimize,
      @NonNull MaterialButton dialogShutdownShutdown) {
    this.rootView = rootView;
    this.dialogDefaultWebbieTitle = dialogDefaultWebbieTitle;
    this.dialogShutdownAdView = dialogShutdownAdView;
    this.dialogShutdownAdViewLoading = dialogShutdownAdViewLoading;
    this.dialogShutdownCancel = dialogShutdownCancel;
    this.dialogShutdownInfo = dialogShutdownInfo;
    this.dialogShutdownMinimize = dialogShutdownMinimize;
    this.dialogShutdownShutdown = dialogShutdownShutdown;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
