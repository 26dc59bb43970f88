/*
 * Holds typed references to a MaterialCardView-rooted input: the project's own autocomplete text
 * view plus two MaterialButtons. All three are final and set once, so the binding always addresses
 * the same child views.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.draravel.webbiebase.gui.views.WebbieAutoCompleteTextView;

public final class ViewClearableEdittextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton viewClearableEditTextButtonClear;

  @NonNull
  public final MaterialButton viewClearableEditTextButtonFilter;

  /**
   * Typed as the project's autocomplete subclass rather than a platform text field, so callers
   * reach that subclass directly without casting.
   */
  @NonNull
  public final WebbieAutoCompleteTextView viewClearableEditTextInput;

  /**
   * Only stores its arguments. The two buttons share a type, so passing them in swapped order
   * compiles but binds the clear and filter fields to each other's views.
   */
  private ViewClearableEdittextBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton viewClearableEditTextButtonClear,
      @NonNull MaterialButton viewClearableEditTextButtonFilter,
      @NonNull WebbieAutoCompleteTextView viewClearableEditTextInput) {
    this.rootView = rootView;
    this.viewClearableEditTextButtonClear = viewClearableEditTextButtonClear;
    this.viewClearableEditTextButtonFilter = viewClearableEditTextButtonFilter;
    this.viewClearableEditTextInput = viewClearableEditTextInput;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
