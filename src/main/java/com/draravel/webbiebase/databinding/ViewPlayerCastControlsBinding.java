/*
 * Binds cast control views under a given root: bind looks up seven children by id (a
 * ConstraintLayout container, a header LinearLayout, background and exit images, a device text, a
 * MediaRouteButton and a stop button) and passes them to the private constructor. Unlike the card
 * bindings, the root is kept as a plain View and is not itself one of the bound fields, so bind
 * accepts any root type that contains these ids. Callers must already have the view tree, since
 * bind is the only factory in this class.
 */
package com.draravel.webbiebase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.draravel.webbiebase.R;

public final class ViewPlayerCastControlsBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot exposes no layout-specific methods, and the root is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout activityPlayerCast;

  @NonNull
  public final ImageView activityPlayerCastBackground;

  @NonNull
  public final TextView activityPlayerCastDevice;

  @NonNull
  public final ImageView activityPlayerCastExit;

  @NonNull
  public final LinearLayout activityPlayerCastHeader;

  @NonNull
  public final MediaRouteButton activityPlayerCastMediaRouteButton;

  @NonNull
  public final MaterialButton activityPlayerCastStop;

  private ViewPlayerCastControlsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout activityPlayerCast,
      @NonNull ImageView activityPlayerCastBackground, @NonNull TextView activityPlayerCastDevice,
      @NonNull ImageView activityPlayerCastExit, @NonNull LinearLayout activityPlayerCastHeader,
      @NonNull MediaRouteButton activityPlayerCastMediaRouteButton,
      @NonNull MaterialButton activityPlayerCastStop) {
    this.rootView = rootView;
    this.activityPlayerCast = activityPlayerCast;
    this.activityPlayerCastBackground = activityPlayerCastBackground;
    this.activityPlayerCastDevice = activityPlayerCastDevice;
    this.activityPlayerCastExit = activityPlayerCastExit;
    this.activityPlayerCastHeader = activityPlayerCastHeader;
    this.activityPlayerCastMediaRouteButton = activityPlayerCastMediaRouteButton;
    this.activityPlayerCastStop = activityPlayerCastStop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires all seven ids under rootView; the first one not found, in the order below, ends the
   * block and produces a NullPointerException.
   */
  @NonNull
  public static ViewPlayerCastControlsBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the error can name it.
    int id;
    missingId: {
      id = R.id.activity_player_cast;
      ConstraintLayout activityPlayerCast = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerCast == null) {
        break missingId;
      }

      id = R.id.activity_player_cast_background;
      ImageView activityPlayerCastBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerCastBackground == null) {
        break missingId;
      }

      id = R.id.activity_player_cast_device;
      TextView activityPlayerCastDevice = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerCastDevice == null) {
        break missingId;
      }

      id = R.id.activity_player_cast_exit;
      ImageView activityPlayerCastExit = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerCastExit == null) {
        break missingId;
      }

      id = R.id.activity_player_cast_header;
      LinearLayout activityPlayerCastHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerCastHeader == null) {
        break missingId;
      }

      id = R.id.activity_player_cast_media_route_button;
      // The result is assigned without a type check, so a view of another class under this id
      // raises ClassCastException instead of the missing-view error.
      MediaRouteButton activityPlayerCastMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerCastMediaRouteButton == null) {
        break missingId;
      }

      id = R.id.activity_player_cast_stop;
      MaterialButton activityPlayerCastStop = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayerCastStop == null) {
        break missingId;
      }

      // rootView is passed through unchanged, not cast, so any View type is accepted as the root.
      return new ViewPlayerCastControlsBinding(rootView, activityPlayerCast,
          activityPlayerCastBackground, activityPlayerCastDevice, activityPlayerCastExit,
          activityPlayerCastHeader, activityPlayerCastMediaRouteButton, activityPlayerCastStop);
    }
    // Example: if the header is absent, id holds R.id.activity_player_cast_header, the media route
    // and stop buttons are never looked up, and the message ends with the header's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
