/*
 * Holds typed references to 36 views of a player control overlay. They are grouped in LinearLayout
 * rows (basic, center, extra, minimal, move, resume, stream status, time) alongside individual
 * ImageButtons, MaterialButtons and TextViews, and a MediaRouteButton. Every reference is final
 * and set once in the private constructor. Callers drive the overlay by reading these fields, and
 * getRoot yields the root as a plain View.
 */
package com.draravel.webbiebase.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ViewExoplayerControlsBinding implements ViewBinding {
  /**
   * Declared as plain View rather than a layout class, so adding or removing children through
   * getRoot needs a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout exoBasicControls;

  @NonNull
  public final FrameLayout exoBottomBar;

  @NonNull
  public final ImageButton exoBroadcast;

  @NonNull
  public final LinearLayout exoCenterControls;

  /**
   * Typed only as View, so only generic View operations such as visibility or background apply to
   * it without a cast.
   */
  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoExit;

  @NonNull
  public final ImageButton exoExternalSubtitle;

  @NonNull
  public final LinearLayout exoExtraControls;

  /**
   * A HorizontalScrollView, so whatever it lays out can exceed the screen width and scroll
   * sideways.
   */
  @NonNull
  public final HorizontalScrollView exoExtraControlsScrollView;

  @NonNull
  public final ImageButton exoFullscreen;

  @NonNull
  public final LinearLayout exoMinimalControls;

  @NonNull
  public final ImageButton exoMinimalFullscreen;

  @NonNull
  public final LinearLayout exoMoveControls;

  /**
   * The four move controls are MaterialButtons while the playback controls are ImageButtons. These
   * fields therefore expose MaterialButton setters, such as icon and stroke, that the ImageButton
   * fields lack.
   */
  @NonNull
  public final MaterialButton exoMoveDown;

  @NonNull
  public final MaterialButton exoMoveLeft;

  @NonNull
  public final MaterialButton exoMoveRight;

  @NonNull
  public final MaterialButton exoMoveUp;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoOverflowHide;

  @NonNull
  public final ImageButton exoOverflowShow;

  @NonNull
  public final ImageButton exoPip;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  /**
   * A generic View reference, so nothing here exposes progress-specific methods for it.
   */
  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final MaterialButton exoResumeButton;

  @NonNull
  public final MaterialButton exoResumeClose;

  @NonNull
  public final LinearLayout exoResumeControls;

  @NonNull
  public final ImageButton exoSettings;

  @NonNull
  public final TextView exoStreamPiecesBuffered;

  @NonNull
  public final TextView exoStreamPiecesStatus;

  @NonNull
  public final LinearLayout exoStreamStatusLayout;

  /**
   * A LinearLayout group, distinct from the exoPosition and exoDuration TextViews. Changing its
   * visibility acts on the group as a whole.
   */
  @NonNull
  public final LinearLayout exoTime;

  @NonNull
  public final TextView exoTitle;

  /**
   * The only field typed from androidx.mediarouter, which makes this binding depend on that
   * library.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * Parameters run in the same alphabetical order as the fields, mediaRouteButton last. Many share
   * a type (ImageButton, LinearLayout, MaterialButton, TextView), so a swapped argument still
   * compiles and silently binds the wrong view.
   */
  private ViewExoplayerControlsBinding(@NonNull View rootView,
      @NonNull LinearLayout exoBasicControls, @NonNull FrameLayout exoBottomBar,
      @NonNull ImageButton exoBroadcast, @NonNull LinearLayout exoCenterControls,
      @NonNull View exoControlsBackground, @NonNull TextView exoDuration, @NonNull ImageView exoExit,
      @NonNull ImageButton exoExternalSubtitle, @NonNull LinearLayout exoExtraControls,
      @NonNull HorizontalScrollView exoExtraControlsScrollView, @NonNull ImageButton exoFullscreen,
      @NonNull LinearLayout exoMinimalControls, @NonNull ImageButton exoMinimalFullscreen,
      @NonNull LinearLayout exoMoveControls, @NonNull MaterialButton exoMoveDown,
      @NonNull MaterialButton exoMoveLeft, @NonNull MaterialButton exoMoveRight,
      @NonNull MaterialButton exoMoveUp, @NonNull ImageButton exoNext,
      @NonNull ImageButton exoOverflowHide, @NonNull ImageButton exoOverflowShow,
      @NonNull ImageButton exoPip, @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition,
      @NonNull ImageButton exoPrev, @NonNull View exoProgressPlaceholder,
      @NonNull MaterialButton exoResumeButton, @NonNull MaterialButton exoResumeClose,
      @NonNull LinearLayout exoResumeControls, @NonNull ImageButton exoSettings,
      @NonNull TextView exoStreamPiecesBuffered, @NonNull TextView exoStreamPiecesStatus,
      @NonNull LinearLayout exoStreamStatusLayout, @NonNull LinearLayout exoTime,
      @NonNull TextView exoTitle, @NonNull MediaRouteButton mediaRouteButton) {
    this.rootView = rootView;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoBroadcast = exoBroadcast;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoExit = exoExit;
    this.exoExternalSubtitle = exoExternalSubtitle;
    this.exoExtraControls = exoExtraControls;
    this.exoExtraControlsScrollView = exoExtraControlsScrollView;
    this.exoFullscreen = exoFullscreen;
    this.exoMinimalControls = exoMinimalControls;
    this.exoMinimalFullscreen = exoMinimalFullscreen;
    this.exoMoveControls = exoMoveControls;
    this.exoMoveDown = exoMoveDown;
    this.exoMoveLeft = exoMoveLeft;
    this.exoMoveRight = exoMoveRight;
    this.exoMoveUp = exoMoveUp;
    this.exoNext = exoNext;
    this.exoOverflowHide = exoOverflowHide;
    this.exoOverflowShow = exoOverflowShow;
    this.exoPip = exoPip;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoResumeButton = exoResumeButton;
    this.exoResumeClose = exoResumeClose;
    this.exoResumeControls = exoResumeControls;
    this.exoSettings = exoSettings;
    this.exoStreamPiecesBuffered = exoStreamPiecesBuffered;
    this.exoStreamPiecesStatus = exoStreamPiecesStatus;
    this.exoStreamStatusLayout = exoStreamStatusLayout;
    this.exoTime = exoTime;
    this.exoTitle = exoTitle;
    this.mediaRouteButton = mediaRouteButton;
  }

  /**
   * Returns the root as View, matching the field type, so no narrowing is available here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
