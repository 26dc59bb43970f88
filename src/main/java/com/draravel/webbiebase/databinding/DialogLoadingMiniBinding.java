/*
 * Holds a loading dialog with no text: a root card and one more card-typed view, with getRoot()
 * returning the root.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DialogLoadingMiniBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView dialogLoading;

  /**
   * Private; it stores both card references in final fields.
   */
  private DialogLoadingMiniBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView dialogLoading) {
    this.rootView = rootView;
    this.dialogLoading = dialogLoading;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
