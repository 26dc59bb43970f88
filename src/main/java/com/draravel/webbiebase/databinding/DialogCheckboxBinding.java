/*
 * Holds fixed references to a yes/no dialog card with a title, body text and a checkbox. Every
 * view is a public final field except the root card, which getRoot() returns. The binding only
 * stores references; callers set text and listeners and read the checkbox state through these
 * fields.
 */
package com.draravel.webbiebase.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogCheckboxBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogDefaultCheckboxButtonNo;

  @NonNull
  public final MaterialButton dialogDefaultCheckboxButtonYes;

  /**
   * Its checked state lives in the CheckBox itself; read it from this field when a button is
   * pressed, since the binding keeps no value of its own.
   */
  @NonNull
  public final CheckBox dialogDefaultCheckboxShow;

  @NonNull
  public final TextView dialogDefaultCheckboxText;

  @NonNull
  public final TextView dialogDefaultCheckboxTitle;

  /**
   * Private; it stores each view once in its final field, so a binding always points at the same
   * view objects.
   */
  private DialogCheckboxBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogDefaultCheckboxButtonNo,
      @NonNull MaterialButton dialogDefaultCheckboxButtonYes,
      @NonNull CheckBox dialogDefaultCheckboxShow, @NonNull TextView dialogDefaultCheckboxText,
      @NonNull TextView dialogDefaultCheckboxTitle) {
    this.rootView = rootView;
    this.dialogDefaultCheckboxButtonNo = dialogDefaultCheckboxButtonNo;
    this.dialogDefaultCheckboxButtonYes = dialogDefaultCheckboxButtonYes;
    this.dialogDefaultCheckboxShow = dialogDefaultCheckboxShow;
    this.dialogDefaultCheckboxText = dialogDefaultCheckboxText;
    this.dialogDefaultCheckboxTitle = dialogDefaultCheckboxTitle;
  }

  /**
   * Gives back the root card typed as MaterialCardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
