/*
 * Holds typed references to a web-search trim-list dialog: the MaterialCardView root and two
 * MaterialButtons, subscribe and trim. The private constructor sets each one once into a final
 * field, and getRoot returns the card so the whole tree can be placed where the dialog is shown.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogWebSearchTrimListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogWebSearchTrimListSubscribe;

  @NonNull
  public final MaterialButton dialogWebSearchTrimListTrim;

  private DialogWebSearchTrimListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogWebSearchTrimListSubscribe,
      @NonNull MaterialButton dialogWebSearchTrimListTrim) {
    this.rootView = rootView;
    this.dialogWebSearchTrimListSubscribe = dialogWebSearchTrimListSubscribe;
    this.dialogWebSearchTrimListTrim = dialogWebSearchTrimListTrim;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
