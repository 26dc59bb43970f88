/*
 * Holds typed references to a second tutorial page's root LinearLayout and its ImageView
 * wizardPermissionGrantedNotification, exposing the image as a final field.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewWizardTutorial2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wizardPermissionGrantedNotification;

  /**
   * The constructor is private, so only code in this class can build a binding; neither view may
   * be null.
   */
  private ViewWizardTutorial2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView wizardPermissionGrantedNotification) {
    this.rootView = rootView;
    this.wizardPermissionGrantedNotification = wizardPermissionGrantedNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored LinearLayout, narrowing ViewBinding's return type.
    return rootView;
  }
}
