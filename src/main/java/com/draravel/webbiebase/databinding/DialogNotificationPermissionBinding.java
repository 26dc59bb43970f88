/*
 * Holds fixed references to a card that asks for notification permission. It has close and request
 * buttons and a text view for a countdown. getRoot() returns the card; running the countdown and
 * making the request are left to callers.
 */
package com.draravel.webbiebase.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogNotificationPermissionClose;

  /**
   * Plain text; the binding runs no timer, so whatever counts down has to update this view itself.
   */
  @NonNull
  public final TextView dialogNotificationPermissionCountdown;

  @NonNull
  public final MaterialButton dialogNotificationPermissionRequest;

  /**
   * Private; it sets the three child fields and the root once.
   */
  private DialogNotificationPermissionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogNotificationPermissionClose,
      @NonNull TextView dialogNotificationPermissionCountdown,
      @NonNull MaterialButton dialogNotificationPermissionRequest) {
    this.rootView = rootView;
    this.dialogNotificationPermissionClose = dialogNotificationPermissionClose;
    this.dialogNotificationPermissionCountdown = dialogNotificationPermissionCountdown;
    this.dialogNotificationPermissionRequest = dialogNotificationPermissionRequest;
  }

  /**
   * Returns the card as a MaterialCardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
