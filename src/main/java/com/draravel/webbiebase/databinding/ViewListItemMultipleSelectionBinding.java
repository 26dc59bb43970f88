/*
 * Gives typed access to a selectable row laid out in a LinearLayout: two image views, two text
 * views and a MaterialCheckBox. The private constructor fixes each reference once. Code that fills
 * the row uses the fields, while code that places the row in a list uses the root from getRoot.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ViewListItemMultipleSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confirmationDialogMultipleSelectionListItemArt;

  @NonNull
  public final TextView confirmationDialogMultipleSelectionListItemSize;

  @NonNull
  public final ImageView confirmationDialogMultipleSelectionListItemStream;

  @NonNull
  public final TextView confirmationDialogMultipleSelectionListItemTitle;

  /**
   * The checkbox field uses a different name prefix from the other four children, so a search by
   * the confirmation-dialog prefix will not find it.
   */
  @NonNull
  public final MaterialCheckBox viewSelectableListItemCheckbox;

  private ViewListItemMultipleSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView confirmationDialogMultipleSelectionListItemArt,
      @NonNull TextView confirmationDialogMultipleSelectionListItemSize,
      @NonNull ImageView confirmationDialogMultipleSelectionListItemStream,
      @NonNull TextView confirmationDialogMultipleSelectionListItemTitle,
      @NonNull MaterialCheckBox viewSelectableListItemCheckbox) {
    // Every argument is assigned as given with no null check; the @NonNull annotations only state
    // what callers must pass.
    this.rootView = rootView;
    this.confirmationDialogMultipleSelectionListItemArt = confirmationDialogMultipleSelectionListItemArt;
    this.confirmationDialogMultipleSelectionListItemSize = confirmationDialogMultipleSelectionListItemSize;
    this.confirmationDialogMultipleSelectionListItemStream = confirmationDialogMultipleSelectionListItemStream;
    this.confirmationDialogMultipleSelectionListItemTitle = confirmationDialogMultipleSelectionListItemTitle;
    this.viewSelectableListItemCheckbox = viewSelectableListItemCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
