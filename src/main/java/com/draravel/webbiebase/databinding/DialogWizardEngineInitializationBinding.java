/*
 * Holds the views of a dialog layout whose root is a LinearLayout with two TextViews, one for
 * progress and one for text. getRoot hands that root to whoever shows the dialog. Instances come
 * only through the private constructor, which stores each view exactly as given.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWizardEngineInitializationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogWizardEngineInitializationProgress;

  @NonNull
  public final TextView dialogWizardEngineInitializationText;

  private DialogWizardEngineInitializationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogWizardEngineInitializationProgress,
      @NonNull TextView dialogWizardEngineInitializationText) {
    this.rootView = rootView;
    this.dialogWizardEngineInitializationProgress = dialogWizardEngineInitializationProgress;
    this.dialogWizardEngineInitializationText = dialogWizardEngineInitializationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
