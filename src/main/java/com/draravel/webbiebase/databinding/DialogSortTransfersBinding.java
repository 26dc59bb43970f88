/*
 * Holds typed references to a transfers-sort dialog under a MaterialCardView root. It has
 * SwitchMaterial toggles named ascending, descending, creation, name and size, plus OK and close
 * MaterialButtons. The private constructor sets every reference once into a final field, and
 * getRoot returns the card.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DialogSortTransfersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The switches are independent widgets, and nothing in this class makes them exclusive. Any
   * one-of-many choice among them has to be enforced by whoever reads or sets them.
   */
  @NonNull
  public final SwitchMaterial dialogSortTransfersAscending;

  @NonNull
  public final MaterialButton dialogSortTransfersButtonOk;

  @NonNull
  public final MaterialButton dialogSortTransfersClose;

  @NonNull
  public final SwitchMaterial dialogSortTransfersCreation;

  @NonNull
  public final SwitchMaterial dialogSortTransfersDescending;

  @NonNull
  public final SwitchMaterial dialogSortTransfersName;

  @NonNull
  public final SwitchMaterial dialogSortTransfersSize;

  private DialogSortTransfersBinding(@NonNull MaterialCardView rootView,
      @NonNull SwitchMaterial dialogSortTransfersAscending,
      @NonNull MaterialButton dialogSortTransfersButtonOk,
      @NonNull MaterialButton dialogSortTransfersClose,
      @NonNull SwitchMaterial dialogSortTransfersCreation,
      @NonNull SwitchMaterial dialogSortTransfersDescending,
      @NonNull SwitchMaterial dialogSortTransfersName,
      @NonNull SwitchMaterial dialogSortTransfersSize) {
    this.rootView = rootView;
    this.dialogSortTransfersAscending = dialogSortTransfersAscending;
    this.dialogSortTransfersButtonOk = dialogSortTransfersButtonOk;
    this.dialogSortTransfersClose = dialogSortTransfersClose;
    this.dialogSortTransfersCreation = dialogSortTransfersCreation;
    this.dialogSortTransfersDescending = dialogSortTransfersDescending;
    this.dialogSortTransfersName = dialogSortTransfersName;
    this.dialogSortTransfersSize = dialogSortTransfersSize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
