/*
 * Wraps the player screen's view tree, inflated from R.layout.activity_player, in an object whose
 * public final fields point at ten child views and at the ConstraintLayout root. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each child by ID in field
 * order. If every lookup succeeds, it builds the object through the private constructor; otherwise
 * it throws, naming the first ID it could not find. Fields are assigned once, so a caller either
 * gets every non-null view or an exception.
 */
package com.draravel.webbiebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.draravel.webbiebase.R;

/**
 * Only holds view references: it adds no listeners and keeps no state beyond the views given to
 * its constructor, which only bind calls.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * The root of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activityPlayerBack;

  @NonNull
  public final LinearLayout activityPlayerControlButtons;

  @NonNull
  public final LinearLayout activityPlayerFailureControls;

  @NonNull
  public final LinearLayout activityPlayerLoading;

  @NonNull
  public final PlayerView activityPlayerPlayerView;

  @NonNull
  public final MaterialButton activityPlayerRetry;

  @NonNull
  public final LinearLayout activityPlayerSwipeControlsView;

  @NonNull
  public final TextView activitySwipeControlsHintKey;

  /**
   * Typed as the Material LinearProgressIndicator. A view with this ID of any other class makes
   * the assignment in bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearProgressIndicator activitySwipeControlsHintValue;

  @NonNull
  public final ImageView activitySwipeControlsIcon;

  /**
   * Parameters follow field order. Several neighbours share a type: the three LinearLayouts after
   * the back button, and two MaterialButtons. A reordered argument list in bind would still
   * compile but would store views in the wrong fields.
   */
  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activityPlayerBack,
      @NonNull LinearLayout activityPlayerControlButtons,
      @NonNull LinearLayout activityPlayerFailureControls,
      @NonNull LinearLayout activityPlayerLoading,
      @NonNull PlayerView activityPlayerPlayerView,
      @NonNull MaterialButton activityPlayerRetry,
      @NonNull LinearLayout activityPlayerSwipeControlsView,
      @NonNull TextView activitySwipeControlsHintKey,
      @NonNull LinearProgressIndicator activitySwipeControlsHintValue,
      @NonNull ImageView activitySwipeControlsIcon) {
    this.rootView = rootView;
    this.activityPlayerBack = activityPlayerBack;
    this.activityPlayerControlButtons = activityPlayerControlButtons;
    this.activityPlayerFailureControls = activityPlayerFailureControls;
    this.activityPlayerLoading = activityPlayerLoading;
    this.activityPlayerPlayerView = activityPlayerPlayerView;
    this.activityPlayerRetry = activityPlayerRetry;
    this.activityPlayerSwipeControlsView = activityPlayerSwipeControlsView;
    this.activitySwipeControlsHintKey = activitySwipeControlsHintKey;
    this.activitySwipeControlsHintValue = activitySwipeControlsHintValue;
    this.activitySwipeControlsIcon = activitySwipeControlsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the view it was given. When the binding
    // comes from inflate, this is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams from, so the
    // root's own layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachment is wanted. The parent then only supplies
    // LayoutParams, and the returned view is the layout root rather than the parent. The addView
    // call below does any attaching.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent throws NullPointerException here,
      // so callers asking for attachment must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labelled block turns each failed lookup into a jump to the error code after it, while id
    // still holds the ID being looked up. If the back button is found but
    // activity_player_control_buttons is not, id is that second ID when the break fires.
    missingId: {
      id = R.id.activity_player_back;
      MaterialButton activityPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerBack == null) {
        break missingId;
      }

      id = R.id.activity_player_control_buttons;
      LinearLayout activityPlayerControlButtons = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerControlButtons == null) {
        break missingId;
      }

      id = R.id.activity_player_failure_controls;
      LinearLayout activityPlayerFailureControls = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerFailureControls == null) {
        break missingId;
      }

      id = R.id.activity_player_loading;
      LinearLayout activityPlayerLoading = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerLoading == null) {
        break missingId;
      }

      id = R.id.activity_player_player_view;
      PlayerView activityPlayerPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerPlayerView == null) {
        break missingId;
      }

      id = R.id.activity_player_retry;
      MaterialButton activityPlayerRetry = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerRetry == null) {
        break missingId;
      }

      id = R.id.activity_player_swipe_controls_view;
      LinearLayout activityPlayerSwipeControlsView = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerSwipeControlsView == null) {
        break missingId;
      }

      id = R.id.activity_swipe_controls_hint_key;
      TextView activitySwipeControlsHintKey = ViewBindings.findChildViewById(rootView, id);
      if (activitySwipeControlsHintKey == null) {
        break missingId;
      }

      id = R.id.activity_swipe_controls_hint_value;
      LinearProgressIndicator activitySwipeControlsHintValue = ViewBindings.findChildViewById(rootView, id);
      if (activitySwipeControlsHintValue == null) {
        break missingId;
      }

      id = R.id.activity_swipe_controls_icon;
      ImageView activitySwipeControlsIcon = ViewBindings.findChildViewById(rootView, id);
      if (activitySwipeControlsIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast throws ClassCastException if
      // the layout's top-level element is not a ConstraintLayout.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, activityPlayerBack,
          activityPlayerControlButtons, activityPlayerFailureControls, activityPlayerLoading,
          activityPlayerPlayerView, activityPlayerRetry, activityPlayerSwipeControlsView,
          activitySwipeControlsHintKey, activitySwipeControlsHintValue, activitySwipeControlsIcon);
    }
    // getResourceName gives the package:type/entry form; for the trace above it ends in
    // id/activity_player_control_buttons. An ID unknown to the resources would make this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with a missing
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
