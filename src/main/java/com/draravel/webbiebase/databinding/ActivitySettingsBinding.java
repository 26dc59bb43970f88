/*
 * Binds the settings screen layout, R.layout.activity_settings, to an object exposing its toolbar,
 * header, content frame, container and an ad area with its loading spinner. inflate builds the
 * tree and hands the ConstraintLayout root to bind. bind finds each child by ID and throws a
 * NullPointerException naming the first one that is missing. Otherwise it returns an object whose
 * fields never change.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ad area and its ProgressBar are as required as the toolbar. A layout without them makes
   * bind throw instead of producing a binding with gaps.
   */
  @NonNull
  public final LinearLayout activitySettingsAdView;

  @NonNull
  public final ProgressBar activitySettingsAdViewLoading;

  @NonNull
  public final LinearLayout activitySettingsContainer;

  /**
   * Any view with this ID must be a FrameLayout or a subclass; otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout activitySettingsContent;

  @NonNull
  public final LinearLayout activitySettingsHeader;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout activitySettingsRoot;

  @NonNull
  public final MaterialToolbar activitySettingsToolbar;

  /**
   * Argument order must match the call in bind. The three LinearLayouts (ad view, container,
   * header) share a type, so swapping them would still compile.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activitySettingsAdView,
      @NonNull ProgressBar activitySettingsAdViewLoading,
      @NonNull LinearLayout activitySettingsContainer,
      @NonNull FrameLayout activitySettingsContent,
      @NonNull LinearLayout activitySettingsHeader,
      @NonNull ConstraintLayout activitySettingsRoot,
      @NonNull MaterialToolbar activitySettingsToolbar) {
    this.rootView = rootView;
    this.activitySettingsAdView = activitySettingsAdView;
    this.activitySettingsAdViewLoading = activitySettingsAdViewLoading;
    this.activitySettingsContainer = activitySettingsContainer;
    this.activitySettingsContent = activitySettingsContent;
    this.activitySettingsHeader = activitySettingsHeader;
    this.activitySettingsRoot = activitySettingsRoot;
    this.activitySettingsToolbar = activitySettingsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams. Attaching is done by the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true. A null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // If the ad view and its spinner exist but activity_settings_container does not, the break
        // leaves id at that ID, and the code after the block reports it.
        missingId: {
            id = R.id.activity_settings_ad_view;
            LinearLayout activitySettingsAdView = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsAdView == null) {
                break missingId;
            }

            id = R.id.activity_settings_ad_view_loading;
            ProgressBar activitySettingsAdViewLoading = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsAdViewLoading == null) {
                break missingId;
            }

            id = R.id.activity_settings_container;
            LinearLayout activitySettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsContainer == null) {
                break missingId;
            }

            id = R.id.activity_settings_content;
            FrameLayout activitySettingsContent = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsContent == null) {
                break missingId;
            }

            id = R.id.activity_settings_header;
            LinearLayout activitySettingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsHeader == null) {
                break missingId;
            }

            // The root is cast between lookups. A root that is not a ConstraintLayout throws
            // ClassCastException here, before the toolbar is checked.
            ConstraintLayout activitySettingsRoot = (ConstraintLayout) rootView;

            id = R.id.activity_settings_toolbar;
            MaterialToolbar activitySettingsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsToolbar == null) {
                break missingId;
            }

            // Reached only after all six child lookups returned a view.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, activitySettingsAdView, activitySettingsAdViewLoading, activitySettingsContainer, activitySettingsContent, activitySettingsHeader, activitySettingsRoot, activitySettingsToolbar);
        }
        // Turns the numeric ID left in id into its resource name for the message. An ID the
        // resources do not know would make this call throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
