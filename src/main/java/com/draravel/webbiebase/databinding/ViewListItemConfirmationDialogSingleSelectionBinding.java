/*
 * Holds typed references for a row with a LinearLayout root, an ImageView, two TextViews and a
 * MaterialRadioButton. All are final and set once in the private constructor, and getRoot returns
 * the root as LinearLayout. The radio button adds a checked state that the otherwise matching
 * no-selection row binding lacks.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ViewListItemConfirmationDialogSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confirmationDialogSingleSelectionListItemArt;

  @NonNull
  public final TextView confirmationDialogSingleSelectionListItemSize;

  @NonNull
  public final TextView confirmationDialogSingleSelectionListItemTitle;

  /**
   * The only view here with a checked state. Callers read or set it through this reference to mark
   * the row's selection.
   */
  @NonNull
  public final MaterialRadioButton viewSelectableListItemRadiobutton;

  /**
   * Size and title share the TextView type, so swapping those arguments compiles but binds each
   * field to the other view.
   */
  private ViewListItemConfirmationDialogSingleSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView confirmationDialogSingleSelectionListItemArt,
      @NonNull TextView confirmationDialogSingleSelectionListItemSize,
      @NonNull TextView confirmationDialogSingleSelectionListItemTitle,
      @NonNull MaterialRadioButton viewSelectableListItemRadiobutton) {
    this.rootView = rootView;
    this.confirmationDialogSingleSelectionListItemArt = confirmationDialogSingleSelectionListItemArt;
    this.confirmationDialogSingleSelectionListItemSize = confirmationDialogSingleSelectionListItemSize;
    this.confirmationDialogSingleSelectionListItemTitle = confirmationDialogSingleSelectionListItemTitle;
    this.viewSelectableListItemRadiobutton = viewSelectableListItemRadiobutton;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
