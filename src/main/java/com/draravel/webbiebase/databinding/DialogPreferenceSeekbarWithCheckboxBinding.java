/*
 * Holds fixed references to a card for picking a value with a SeekBar. It has a title, a text view
 * for the current value, and a Material checkbox labelled as "unlimited". getRoot() returns the
 * card. The binding does not connect the bar, the checkbox and the text, so callers must keep the
 * shown value in step with the bar's progress and the checkbox state.
 */
package com.draravel.webbiebase.databinding;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class DialogPreferenceSeekbarWithCheckboxBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Does not follow the SeekBar by itself; a change listener on the bar has to write the value
   * here.
   */
  @NonNull
  public final TextView dialogPreferenceSeekbarWithCheckboxCurrentValueTextview;

  /**
   * A framework SeekBar, whose progress is an int within the bar's own range; the binding applies
   * no scaling.
   */
  @NonNull
  public final SeekBar dialogPreferenceSeekbarWithCheckboxSeekbar;

  @NonNull
  public final TextView dialogPreferenceSeekbarWithCheckboxTitle;

  /**
   * A separate control from the bar; checking it neither disables nor moves the SeekBar unless a
   * caller does so.
   */
  @NonNull
  public final MaterialCheckBox dialogPreferenceSeekbarWithCheckboxUnlimitedCheckbox;

  /**
   * Private; it stores each view once in its final field.
   */
  private DialogPreferenceSeekbarWithCheckboxBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dialogPreferenceSeekbarWithCheckboxCurrentValueTextview,
      @NonNull SeekBar dialogPreferenceSeekbarWithCheckboxSeekbar,
      @NonNull TextView dialogPreferenceSeekbarWithCheckboxTitle,
      @NonNull MaterialCheckBox dialogPreferenceSeekbarWithCheckboxUnlimitedCheckbox) {
    this.rootView = rootView;
    this.dialogPreferenceSeekbarWithCheckboxCurrentValueTextview = dialogPreferenceSeekbarWithCheckboxCurrentValueTextview;
    this.dialogPreferenceSeekbarWithCheckboxSeekbar = dialogPreferenceSeekbarWithCheckboxSeekbar;
    this.dialogPreferenceSeekbarWithCheckboxTitle = dialogPreferenceSeekbarWithCheckboxTitle;
    this.dialogPreferenceSeekbarWithCheckboxUnlimitedCheckbox = dialogPreferenceSeekbarWithCheckboxUnlimitedCheckbox;
  }

  /**
   * Returns the root card typed as MaterialCardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
