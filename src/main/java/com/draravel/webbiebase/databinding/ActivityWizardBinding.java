/*
 * Binds the wizard screen layout, R.layout.activity_wizard, whose root is a LinearLayout. The
 * object it builds holds three navigation buttons, a toolbar, a header, a loading view, a control
 * row and the project's own ViewFlipper. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds eight children by ID in field order and either builds the object or
 * throws a NullPointerException naming the first missing ID.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.draravel.webbiebase.gui.views.wizard.ViewFlipper;

/**
 * The ViewFlipper type here is the one imported from the project's gui.views.wizard package, not
 * android.widget.ViewFlipper.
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
   * Declared as a plain View, so a child of any view class with this ID binds without a type
   * error.
   */
  @NonNull
  public final View activityWizardLoading;

  /**
   * The same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout activityWizardRoot;

  @NonNull
  public final MaterialToolbar activityWizardToolbar;

  /**
   * The view found under this ID must be the project's ViewFlipper or a subclass; an
   * android.widget.ViewFlipper would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ViewFlipper activityWizardViewFlipper;

  @NonNull
  public final LinearLayout wizardControls;

  /**
   * Argument order must match the call in bind. The three MaterialButtons (next, previous, skip)
   * and the LinearLayouts share types, so a swap would still compile but mis-wire the buttons.
   */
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

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.activity_wizard, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardBinding bind(@NonNull View rootView) {
        int id;
        // If next and previous are found but skip is not, the break leaves id at
        // R.id.activity_wizard_button_skip for the message after the block.
        missingId: {
            id = R.id.activity_wizard_button_next;
            MaterialButton activityWizardButtonNext = ViewBindings.findChildViewById(rootView, id);
            if (activityWizardButtonNext == null) {
                break missingId;
            }

            id = R.id.activity_wizard_button_previous;
            MaterialButton activityWizardButtonPrevious = ViewBindings.findChildViewById(rootView, id);
            if (activityWizardButtonPrevious == null) {
                break missingId;
            }

            id = R.id.activity_wizard_button_skip;
            MaterialButton activityWizardButtonSkip = ViewBindings.findChildViewById(rootView, id);
            if (activityWizardButtonSkip == null) {
                break missingId;
            }

            id = R.id.activity_wizard_header;
            LinearLayout activityWizardHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityWizardHeader == null) {
                break missingId;
            }

            id = R.id.activity_wizard_loading;
            View activityWizardLoading = ViewBindings.findChildViewById(rootView, id);
            if (activityWizardLoading == null) {
                break missingId;
            }

            // The root cast sits between lookups. A root that is not a LinearLayout throws
            // ClassCastException before the toolbar, flipper and controls are checked.
            LinearLayout activityWizardRoot = (LinearLayout) rootView;

            id = R.id.activity_wizard_toolbar;
            MaterialToolbar activityWizardToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityWizardToolbar == null) {
                break missingId;
            }

            id = R.id.activity_wizard_view_flipper;
            ViewFlipper activityWizardViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (activityWizardViewFlipper == null) {
                break missingId;
            }

            id = R.id.wizard_controls;
            LinearLayout wizardControls = ViewBindings.findChildViewById(rootView, id);
            if (wizardControls == null) {
                break missingId;
            }

            // Reached only after all eight child lookups returned a view. The root is passed both
            // as rootView and as activityWizardRoot.
            return new ActivityWizardBinding((LinearLayout) rootView, activityWizardButtonNext, activityWizardButtonPrevious, activityWizardButtonSkip, activityWizardHeader, activityWizardLoading, activityWizardRoot, activityWizardToolbar, activityWizardViewFlipper, wizardControls);
        }
        // getResourceName gives the package:type/entry form for the message. An ID unknown to the
        // resources would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
