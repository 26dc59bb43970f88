/*
 * Holds a one-button information dialog card with a title and body text. getRoot() returns the
 * card, and the three children are public final fields.
 */
package com.draravel.webbiebase.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogDefaultInfoButtonOk;

  @NonNull
  public final TextView dialogDefaultInfoText;

  @NonNull
  public final TextView dialogDefaultInfoTitle;

  /**
   * Private; it sets each final field once from its argument.
   */
  private DialogInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogDefaultInfoButtonOk,
      @NonNull TextView dialogDefaultInfoText, @NonNull TextView dialogDefaultInfoTitle) {
    this.rootView = rootView;
    this.dialogDefaultInfoButtonOk = dialogDefaultInfoButtonOk;
    this.dialogDefaultInfoText = dialogDefaultInfoText;
    this.dialogDefaultInfoTitle = dialogDefaultInfoTitle;
  }

  /**
   * Covariant override that returns the card type.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
