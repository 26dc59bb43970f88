/*
 * Holds typed references to the parts of a card item: title, description and removal text views, a
 * SwitchMaterial toggle, and a second MaterialCardView reference. All fields are final and fixed
 * by the private constructor, and getRoot returns the outer card.
 */
package com.draravel.webbiebase.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ViewListItemFeatureModuleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView featureModuleDescription;

  @NonNull
  public final TextView featureModuleRemoval;

  /**
   * This field is kept separate from rootView even though both have the same type. The constructor
   * accepts them as two arguments and never checks that they refer to one view.
   */
  @NonNull
  public final MaterialCardView featureModuleRoot;

  @NonNull
  public final TextView featureModuleTitle;

  @NonNull
  public final SwitchMaterial featureModuleToggle;

  private ViewListItemFeatureModuleBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView featureModuleDescription, @NonNull TextView featureModuleRemoval,
      @NonNull MaterialCardView featureModuleRoot, @NonNull TextView featureModuleTitle,
      @NonNull SwitchMaterial featureModuleToggle) {
    // Each argument is stored unchecked, in the same order as the field declarations.
    this.rootView = rootView;
    this.featureModuleDescription = featureModuleDescription;
    this.featureModuleRemoval = featureModuleRemoval;
    this.featureModuleRoot = featureModuleRoot;
    this.featureModuleTitle = featureModuleTitle;
    this.featureModuleToggle = featureModuleToggle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
