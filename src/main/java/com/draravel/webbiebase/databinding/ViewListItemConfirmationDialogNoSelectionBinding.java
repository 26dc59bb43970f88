/*
 * Holds typed references for a row with a LinearLayout root, an ImageView and two TextViews. All
 * are final and set once in the private constructor, and getRoot returns the root typed as
 * LinearLayout so callers need no cast.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewListItemConfirmationDialogNoSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confirmationDialogNoSelectionListItemArt;

  @NonNull
  public final TextView confirmationDialogNoSelectionListItemSize;

  @NonNull
  public final TextView confirmationDialogNoSelectionListItemTitle;

  /**
   * Size and title are both TextView, so passing them in swapped order compiles but shows each
   * value in the other's view.
   */
  private ViewListItemConfirmationDialogNoSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView confirmationDialogNoSelectionListItemArt,
      @NonNull TextView confirmationDialogNoSelectionListItemSize,
      @NonNull TextView confirmationDialogNoSelectionListItemTitle) {
    this.rootView = rootView;
    this.confirmationDialogNoSelectionListItemArt = confirmationDialogNoSelectionListItemArt;
    this.confirmationDialogNoSelectionListItemSize = confirmationDialogNoSelectionListItemSize;
    this.confirmationDialogNoSelectionListItemTitle = confirmationDialogNoSelectionListItemTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
