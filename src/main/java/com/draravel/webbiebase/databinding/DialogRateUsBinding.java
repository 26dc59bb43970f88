/*
 * Holds typed references to a rate-us dialog's views: the MaterialCardView root and two
 * MaterialButtons, close and rate. The private constructor sets each one once into a final field,
 * and getRoot returns the card for placing the whole tree.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogRateUsClose;

  @NonNull
  public final MaterialButton dialogRateUsRate;

  private DialogRateUsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogRateUsClose, @NonNull MaterialButton dialogRateUsRate) {
    this.rootView = rootView;
    this.dialogRateUsClose = dialogRateUsClose;
    this.dialogRateUsRate = dialogRateUsRate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
