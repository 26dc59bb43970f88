/*
 * Holds fixed references to a card-rooted dialog that has four buttons (close, share and two copy
 * actions) and one Material switch. The card comes back from getRoot(), and the rest are public
 * final fields set once at construction.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DialogBroadcastBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogBroadcastClose;

  @NonNull
  public final MaterialButton dialogBroadcastCopyStream;

  @NonNull
  public final MaterialButton dialogBroadcastCopySubs;

  @NonNull
  public final MaterialButton dialogBroadcastShare;

  /**
   * The only stateful input here; its checked state is read from the switch itself, because this
   * binding keeps no copy of it.
   */
  @NonNull
  public final SwitchMaterial dialogBroadcastSwitch;

  /**
   * Private constructor; it assigns each view to its matching final field.
   */
  private DialogBroadcastBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogBroadcastClose,
      @NonNull MaterialButton dialogBroadcastCopyStream,
      @NonNull MaterialButton dialogBroadcastCopySubs,
      @NonNull MaterialButton dialogBroadcastShare, @NonNull SwitchMaterial dialogBroadcastSwitch) {
    this.rootView = rootView;
    this.dialogBroadcastClose = dialogBroadcastClose;
    this.dialogBroadcastCopyStream = dialogBroadcastCopyStream;
    this.dialogBroadcastCopySubs = dialogBroadcastCopySubs;
    this.dialogBroadcastShare = dialogBroadcastShare;
    this.dialogBroadcastSwitch = dialogBroadcastSwitch;
  }

  /**
   * Returns the card itself, typed as MaterialCardView rather than a plain View.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
