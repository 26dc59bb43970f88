/*
 * Holds typed references to a storage-permission dialog under a MaterialCardView root. It has two
 * TextViews for content and a countdown, a LinearLayout of controls, and exit and retry
 * MaterialButtons. The private constructor stores each one once in a final field, and getRoot
 * returns the card.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogStoragePermissionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dialogStoragePermissionContent;

  @NonNull
  public final LinearLayout dialogStoragePermissionControls;

  /**
   * This TextView is separate from the content TextView, so its text can change without touching
   * the main message.
   */
  @NonNull
  public final TextView dialogStoragePermissionCountdown;

  @NonNull
  public final MaterialButton dialogStoragePermissionExit;

  @NonNull
  public final MaterialButton dialogStoragePermissionRetry;

  private DialogStoragePermissionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dialogStoragePermissionContent,
      @NonNull LinearLayout dialogStoragePermissionControls,
      @NonNull TextView dialogStoragePermissionCountdown,
      @NonNull MaterialButton dialogStoragePermissionExit,
      @NonNull MaterialButton dialogStoragePermissionRetry) {
    this.rootView = rootView;
    this.dialogStoragePermissionContent = dialogStoragePermissionContent;
    this.dialogStoragePermissionControls = dialogStoragePermissionControls;
    this.dialogStoragePermissionCountdown = dialogStoragePermissionCountdown;
    this.dialogStoragePermissionExit = dialogStoragePermissionExit;
    this.dialogStoragePermissionRetry = dialogStoragePermissionRetry;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
