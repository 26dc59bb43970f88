package com.draravel.webbiebase.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.draravel.webbiebase.gui.views.wizard.ViewFlipper;

/**
 * Holds the views of the wizard layout, whose root is a LinearLayout.
 */
public final class ActivityWizardBinding implements ViewBinding {
  /**
   * The root of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton activityWizardButtonNext;

  @NonNull
  public final MaterialButton activityWizardButtonPrevious;

  @NonNull
  public final MaterialButton activityWizardButtonSkip;

  @NonNull
  public final LinearLayout activityWizardHeader;

  /**
   * Typed as a plain View, so only View methods are available without a cast; this binding does
   * not fix its concrete class.
   */
  @NonNull
  public final View activityWizardLoading;

  @NonNull
  public final LinearLayout activityWizardRoot;

  @NonNull
  public final MaterialToolbar activityWizardToolbar;

  /**
   * This is the app's own ViewFlipper from gui.views.wizard, not android.widget.ViewFlipper. The
   * import decides which class the field holds.
   */
  @NonNull
  public final ViewFlipper activityWizardViewFlipper;

  @NonNull
  public final LinearLayout wizardControls;

  private ActivityWizardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton activityWizardButtonNext,
      @NonNull MaterialButton activityWizardButtonPrevious,
      @NonNull MaterialButton activityWizardButtonSkip,
      @NonNull LinearLayout activityWizardHeader, @NonNull View activityWizardLoading,
      @NonNull LinearLayout activityWizardRoot, @NonNull MaterialToolbar activityWizardToolbar,
      @NonNull ViewFlipper activityWizardViewFlipper, @NonNull LinearLayout wizardControls) {
    this.rootView = rootView;
    this.activityWizardButtonNext = activityWizardButtonNext;
    this.activityWizardButtonPrevious = activityWizardButtonPrevious;
    this.activityWizardButtonSkip = activityWizardButtonSkip;
    this.activityWizardHeader = activityWizardHeader;
    this.activityWizardLoading = activityWizardLoading;
    this.activityWizardRoot = activityWizardRoot;
    this.activityWizardToolbar = activityWizardToolbar;
    this.activityWizardViewFlipper = activityWizardViewFlipper;
    this.wizardControls = wizardControls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
