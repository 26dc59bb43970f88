/*
 * Builds and holds a text-input dialog whose root is a LinearLayout, with a title, an EditText and
 * yes/no buttons. inflate() creates the layout from R.layout.dialog_input and passes its root to
 * bind(). bind() looks up each required child by ID in a fixed order, then builds the binding
 * through the private constructor. If any child is missing, bind() throws instead of returning a
 * partial binding.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogDefaultInputButtonNo;

  @NonNull
  public final MaterialButton dialogDefaultInputButtonYes;

  /**
   * An EditText, so the caller reads the typed value from this field; the binding stores no text.
   */
  @NonNull
  public final EditText dialogDefaultInputText;

  @NonNull
  public final TextView dialogDefaultInputTitle;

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

  /**
   * Same as the three-argument form with no parent and no attaching, so the view is returned
   * detached and gets no layout params from a parent.
   */
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view by hand; this way the inflated root,
    // not the parent, is what goes to bind().
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
        // Each step below sets id before its lookup, so when a break leaves the block, id still
        // names the view that was not found.
        int id;
        missingId: {
            id = R.id.dialog_default_input_button_no;
            // Searches rootView's descendants for this ID and returns null when nothing matches,
            // which triggers the break.
            MaterialButton dialogDefaultInputButtonNo = ViewBindings.findChildViewById(rootView, id);
            if (dialogDefaultInputButtonNo == null) {
                break missingId;
            }

            id = R.id.dialog_default_input_button_yes;
            MaterialButton dialogDefaultInputButtonYes = ViewBindings.findChildViewById(rootView, id);
            if (dialogDefaultInputButtonYes == null) {
                break missingId;
            }

            id = R.id.dialog_default_input_text;
            EditText dialogDefaultInputText = ViewBindings.findChildViewById(rootView, id);
            if (dialogDefaultInputText == null) {
                break missingId;
            }

            id = R.id.dialog_default_input_title;
            TextView dialogDefaultInputTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogDefaultInputTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast needs the layout root to be a
            // LinearLayout, or a ClassCastException is thrown.
            return new DialogInputBinding((LinearLayout) rootView, dialogDefaultInputButtonNo, dialogDefaultInputButtonYes, dialogDefaultInputText, dialogDefaultInputTitle);
        }
        // Only reached through a break. For example, if the yes button is absent, id holds
        // R.id.dialog_default_input_button_yes, and the message ends with its full resource name
        // in the package:id/dialog_default_input_button_yes form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
