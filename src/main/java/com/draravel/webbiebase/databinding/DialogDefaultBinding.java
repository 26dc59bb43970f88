/*
 * Holds fixed references to a simple two-button dialog card with a title and body text. getRoot()
 * returns the card, and the four child views are public final fields that callers fill in and
 * attach listeners to.
 */
package com.draravel.webbiebase.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogDefaultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogDefaultButtonNo;

  @NonNull
  public final MaterialButton dialogDefaultButtonYes;

  @NonNull
  public final TextView dialogDefaultText;

  @NonNull
  public final TextView dialogDefaultTitle;

  /**
   * Private; it assigns each view to the final field of the same name, so references never change
   * after creation.
   */
  private DialogDefaultBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogDefaultButtonNo,
      @NonNull MaterialButton dialogDefaultButtonYes, @NonNull TextView dialogDefaultText,
      @NonNull TextView dialogDefaultTitle) {
    this.rootView = rootView;
    this.dialogDefaultButtonNo = dialogDefaultButtonNo;
    this.dialogDefaultButtonYes = dialogDefaultButtonYes;
    this.dialogDefaultText = dialogDefaultText;
    this.dialogDefaultTitle = dialogDefaultTitle;
  }

  /**
   * Covariant override that returns the card type directly.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
