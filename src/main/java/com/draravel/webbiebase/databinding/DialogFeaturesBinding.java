/*
 * Holds a dialog card with two buttons, one to close and one labelled as a FAQ shortcut; getRoot()
 * returns the card, and callers attach click handling to the button fields.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogFeaturesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogFeaturesClose;

  @NonNull
  public final MaterialButton dialogFeaturesFaqShortcut;

  /**
   * Private; it assigns both buttons to final fields.
   */
  private DialogFeaturesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogFeaturesClose,
      @NonNull MaterialButton dialogFeaturesFaqShortcut) {
    this.rootView = rootView;
    this.dialogFeaturesClose = dialogFeaturesClose;
    this.dialogFeaturesFaqShortcut = dialogFeaturesFaqShortcut;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
