/*
 * Holds typed references to a web-search limit dialog: the MaterialCardView root and two
 * MaterialButtons, close and subscribe. The private constructor sets each one once into a final
 * field, and getRoot returns the card for adding the whole view tree where it is shown.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogWebSearchLimitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogWebSearchLimitClose;

  @NonNull
  public final MaterialButton dialogWebSearchLimitSubscribe;

  private DialogWebSearchLimitBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogWebSearchLimitClose,
      @NonNull MaterialButton dialogWebSearchLimitSubscribe) {
    this.rootView = rootView;
    this.dialogWebSearchLimitClose = dialogWebSearchLimitClose;
    this.dialogWebSearchLimitSubscribe = dialogWebSearchLimitSubscribe;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
