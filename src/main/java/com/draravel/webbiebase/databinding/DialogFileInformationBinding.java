/*
 * Holds fixed references to a card that shows file details: name, size, creation date and storage
 * path, each in its own TextView, plus an OK button. getRoot() returns the card. The binding does
 * no formatting, so callers must turn sizes and dates into text before setting them.
 */
package com.draravel.webbiebase.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogFileInformationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogFileInformationButtonOk;

  /**
   * Holds text only; any date has to be formatted into a string by the caller.
   */
  @NonNull
  public final TextView dialogFileInformationDateCreated;

  @NonNull
  public final TextView dialogFileInformationFilename;

  /**
   * Also text only; a byte count must be converted to a readable string before it is set here.
   */
  @NonNull
  public final TextView dialogFileInformationFilesize;

  @NonNull
  public final TextView dialogFileInformationStoragePath;

  /**
   * Private; it stores all five children and the root once, in final fields.
   */
  private DialogFileInformationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogFileInformationButtonOk,
      @NonNull TextView dialogFileInformationDateCreated,
      @NonNull TextView dialogFileInformationFilename,
      @NonNull TextView dialogFileInformationFilesize,
      @NonNull TextView dialogFileInformationStoragePath) {
    this.rootView = rootView;
    this.dialogFileInformationButtonOk = dialogFileInformationButtonOk;
    this.dialogFileInformationDateCreated = dialogFileInformationDateCreated;
    this.dialogFileInformationFilename = dialogFileInformationFilename;
    this.dialogFileInformationFilesize = dialogFileInformationFilesize;
    this.dialogFileInformationStoragePath = dialogFileInformationStoragePath;
  }

  /**
   * Returns the card as a MaterialCardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
