package com.draravel.webbiebase.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the text-input dialog. Its root is a LinearLayout, not a card.
 */
public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogDefaultInputButtonNo;

  @NonNull
  public final MaterialButton dialogDefaultInputButtonYes;

  /**
   * Typed as EditText so the entered value can be read without a cast.
   */
  @NonNull
  public final EditText dialogDefaultInputText;

  @NonNull
  public final TextView dialogDefaultInputTitle;

  /**
   * The yes and no buttons share a type and can be swapped without a compile error.
   */
  private DialogInputBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogDefaultInputButtonNo,
      @NonNull MaterialButton dialogDefaultInputButtonYes,
      @NonNull EditText dialogDefaultInputText, @NonNull TextView dialogDefaultInputTitle) {
    this.rootView = rootView;
    this.dialogDefaultInputButtonNo = dialogDefaultInputButtonNo;
    this.dialogDefaultInputButtonYes = dialogDefaultInputButtonYes;
    this.dialogDefaultInputText = dialogDefaultInputText;
    this.dialogDefaultInputTitle = dialogDefaultInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
