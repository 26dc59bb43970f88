/*
 * Holds a loading dialog's root card, a second card-typed view and a text view for the loading
 * message; getRoot() returns the root card.
 */
package com.draravel.webbiebase.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView dialogLoading;

  @NonNull
  public final TextView dialogLoadingText;

  /**
   * Private; the root and dialogLoading are taken as separate arguments of the same type and
   * stored without being compared.
   */
  private DialogLoadingBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView dialogLoading, @NonNull TextView dialogLoadingText) {
    this.rootView = rootView;
    this.dialogLoading = dialogLoading;
    this.dialogLoadingText = dialogLoadingText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
