/*
 * Holds typed references to a stream-guide dialog: the MaterialCardView root, a MaterialCheckBox
 * named dont show and an OK MaterialButton. The private constructor sets each one once into a
 * final field, and getRoot returns the card.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class DialogStreamGuideBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox dialogStreamGuideDontShow;

  @NonNull
  public final MaterialButton dialogStreamGuideOk;

  private DialogStreamGuideBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox dialogStreamGuideDontShow,
      @NonNull MaterialButton dialogStreamGuideOk) {
    this.rootView = rootView;
    this.dialogStreamGuideDontShow = dialogStreamGuideDontShow;
    this.dialogStreamGuideOk = dialogStreamGuideOk;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
