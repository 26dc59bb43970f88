/*
 * Holds typed references to a transfers dialog with an ad area, under a MaterialCardView root. It
 * has LinearLayouts for close, error, loading and subscribe, and MaterialButtons for watch and
 * rate us. The private constructor stores each one once in a final field, and getRoot returns the
 * card.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogTransfersAdBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Close is a LinearLayout, not a MaterialButton, so any click handling has to be set on the
   * layout itself.
   */
  @NonNull
  public final LinearLayout dialogTransfersAdClose;

  @NonNull
  public final LinearLayout dialogTransfersAdError;

  @NonNull
  public final LinearLayout dialogTransfersAdLoading;

  @NonNull
  public final MaterialButton dialogTransfersAdWatch;

  @NonNull
  public final MaterialButton dialogTransfersRateUs;

  @NonNull
  public final LinearLayout dialogTransfersSubscribe;

  private DialogTransfersAdBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout dialogTransfersAdClose, @NonNull LinearLayout dialogTransfersAdError,
      @NonNull LinearLayout dialogTransfersAdLoading,
      @NonNull MaterialButton dialogTransfersAdWatch,
      @NonNull MaterialButton dialogTransfersRateUs,
      @NonNull LinearLayout dialogTransfersSubscribe) {
    this.rootView = rootView;
    this.dialogTransfersAdClose = dialogTransfersAdClose;
    this.dialogTransfersAdError = dialogTransfersAdError;
    this.dialogTransfersAdLoading = dialogTransfersAdLoading;
    this.dialogTransfersAdWatch = dialogTransfersAdWatch;
    this.dialogTransfersRateUs = dialogTransfersRateUs;
    this.dialogTransfersSubscribe = dialogTransfersSubscribe;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
