/*
 * Holds typed references to the views of a theme-preference dialog whose root is a
 * MaterialCardView: a ListView, a Slider and a SwitchMaterial. A caller gets an instance in one of
 * two ways. inflate builds the dialog_preference_theme layout and passes its root to bind, or the
 * caller calls bind directly on a view tree it already has. bind looks up each child by ID in a
 * fixed order and, once all three are found, casts the root and stores every reference in final
 * fields. A missing child ends in a NullPointerException that names its ID.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DialogPreferenceThemeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ListView dialogPreferenceThemeList;

  @NonNull
  public final Slider dialogPreferenceThemeSlider;

  @NonNull
  public final SwitchMaterial dialogPreferenceThemeToggle;

  private DialogPreferenceThemeBinding(@NonNull MaterialCardView rootView,
      @NonNull ListView dialogPreferenceThemeList, @NonNull Slider dialogPreferenceThemeSlider,
      @NonNull SwitchMaterial dialogPreferenceThemeToggle) {
    this.rootView = rootView;
    this.dialogPreferenceThemeList = dialogPreferenceThemeList;
    this.dialogPreferenceThemeSlider = dialogPreferenceThemeSlider;
    this.dialogPreferenceThemeToggle = dialogPreferenceThemeToggle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreferenceThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreferenceThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is fixed at false, and attaching happens by hand below, so bind always
    // receives the inflated root rather than the parent. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_preference_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreferenceThemeBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so after a break it names the view that was not
        // found. For example, if the slider is absent, id is the slider's ID when the message is
        // built.
        int id;
        missingId: {
            id = R.id.dialog_preference_theme_list;
            ListView dialogPreferenceThemeList = ViewBindings.findChildViewById(rootView, id);
            if (dialogPreferenceThemeList == null) {
                break missingId;
            }

            id = R.id.dialog_preference_theme_slider;
            Slider dialogPreferenceThemeSlider = ViewBindings.findChildViewById(rootView, id);
            if (dialogPreferenceThemeSlider == null) {
                break missingId;
            }

            id = R.id.dialog_preference_theme_toggle;
            SwitchMaterial dialogPreferenceThemeToggle = ViewBindings.findChildViewById(rootView, id);
            if (dialogPreferenceThemeToggle == null) {
                break missingId;
            }

            // rootView must itself be a MaterialCardView, or this cast throws ClassCastException.
            return new DialogPreferenceThemeBinding((MaterialCardView) rootView, dialogPreferenceThemeList, dialogPreferenceThemeSlider, dialogPreferenceThemeToggle);
        }
        // getResourceName turns the numeric ID into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
