package com.draravel.webbiebase.databinding;

import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the views of the theme preference dialog. Every reference is final and set once, so a
 * binding always points at the one view tree it was built from.
 */
public final class DialogPreferenceThemeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ListView dialogPreferenceThemeList;

  @NonNull
  public final Slider dialogPreferenceThemeSlider;

  @NonNull
  public final SwitchMaterial dialogPreferenceThemeToggle;

  /**
   * Private, so instances can only be created from inside this class.
   */
  private DialogPreferenceThemeBinding(@NonNull MaterialCardView rootView,
      @NonNull ListView dialogPreferenceThemeList, @NonNull Slider dialogPreferenceThemeSlider,
      @NonNull SwitchMaterial dialogPreferenceThemeToggle) {
    this.rootView = rootView;
    this.dialogPreferenceThemeList = dialogPreferenceThemeList;
    this.dialogPreferenceThemeSlider = dialogPreferenceThemeSlider;
    this.dialogPreferenceThemeToggle = dialogPreferenceThemeToggle;
  }

  /**
   * Narrows the View return type of ViewBinding to MaterialCardView, so no cast is needed for card
   * calls.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
