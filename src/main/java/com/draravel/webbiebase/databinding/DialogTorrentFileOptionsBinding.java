/*
 * Holds typed references to a torrent-file options dialog under a MaterialCardView root. It has a
 * name TextView, three LinearLayouts named high, normal and low, and MaterialButtons for close, OK
 * and skip. The private constructor stores each one once in a final field, and getRoot returns the
 * card.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogTorrentFileOptionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton dialogTorrentFilePriorityClose;

  /**
   * The high, low and normal entries are LinearLayouts, not buttons or switches, so they carry no
   * checked state. Any selection among them has to be tracked outside this class.
   */
  @NonNull
  public final LinearLayout dialogTorrentFilePriorityHigh;

  @NonNull
  public final LinearLayout dialogTorrentFilePriorityLow;

  @NonNull
  public final TextView dialogTorrentFilePriorityName;

  @NonNull
  public final LinearLayout dialogTorrentFilePriorityNormal;

  @NonNull
  public final MaterialButton dialogTorrentFilePriorityOk;

  @NonNull
  public final MaterialButton dialogTorrentFilePrioritySkip;

  private DialogTorrentFileOptionsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton dialogTorrentFilePriorityClose,
      @NonNull LinearLayout dialogTorrentFilePriorityHigh,
      @NonNull LinearLayout dialogTorrentFilePriorityLow,
      @NonNull TextView dialogTorrentFilePriorityName,
      @NonNull LinearLayout dialogTorrentFilePriorityNormal,
      @NonNull MaterialButton dialogTorrentFilePriorityOk,
      @NonNull MaterialButton dialogTorrentFilePrioritySkip) {
    this.rootView = rootView;
    this.dialogTorrentFilePriorityClose = dialogTorrentFilePriorityClose;
    this.dialogTorrentFilePriorityHigh = dialogTorrentFilePriorityHigh;
    this.dialogTorrentFilePriorityLow = dialogTorrentFilePriorityLow;
    this.dialogTorrentFilePriorityName = dialogTorrentFilePriorityName;
    this.dialogTorrentFilePriorityNormal = dialogTorrentFilePriorityNormal;
    this.dialogTorrentFilePriorityOk = dialogTorrentFilePriorityOk;
    this.dialogTorrentFilePrioritySkip = dialogTorrentFilePrioritySkip;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
