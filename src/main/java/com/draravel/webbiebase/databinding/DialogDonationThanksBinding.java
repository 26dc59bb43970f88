/*
 * Holds the root card and a single close button for a dialog; getRoot() returns the card.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogDonationThanksBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogDonationClose;

  /**
   * Private; it stores both views in final fields.
   */
  private DialogDonationThanksBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogDonationClose) {
    this.rootView = rootView;
    this.dialogDonationClose = dialogDonationClose;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
