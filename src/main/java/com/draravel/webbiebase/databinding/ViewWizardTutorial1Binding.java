/*
 * Holds typed references to a tutorial page's root LinearLayout and its ImageView
 * wizardPermissionGrantedStorage, so callers reach them as fields instead of looking the views up.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewWizardTutorial1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wizardPermissionGrantedStorage;

  /**
   * The constructor is private, so instances can only be created inside this class; it stores both
   * views as given.
   */
  private ViewWizardTutorial1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView wizardPermissionGrantedStorage) {
    this.rootView = rootView;
    this.wizardPermissionGrantedStorage = wizardPermissionGrantedStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout.
    return rootView;
  }
}
