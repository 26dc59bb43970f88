/*
 * Holds typed references to a shutdown dialog's views: the card root, a title TextView and three
 * MaterialButtons for cancel, minimize and shut down. The private constructor sets each one once
 * into a final field, and getRoot returns the card. DialogShutdownAdBinding carries these same
 * four fields and adds ad and info views.
 */
package com.draravel.webbiebase.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogShutdownBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dialogDefaultWebbieTitle;

  @NonNull
  public final MaterialButton dialogShutdownCancel;

  @NonNull
  public final MaterialButton dialogShutdownMinimize;

  @NonNull
  public final MaterialButton dialogShutdownShutdown;

  private DialogShutdownBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dialogDefaultWebbieTitle, @NonNull MaterialButton dialogShutdownCancel,
      @NonNull MaterialButton dialogShutdownMinimize,
      @NonNull MaterialButton dialogShutdownShutdown) {
    this.rootView = rootView;
    this.dialogDefaultWebbieTitle = dialogDefaultWebbieTitle;
    this.dialogShutdownCancel = dialogShutdownCancel;
    this.dialogShutdownMinimize = dialogShutdownMinimize;
    this.dialogShutdownShutdown = dialogShutdownShutdown;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
