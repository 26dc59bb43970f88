package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Playback choice dialog. Its three options are LinearLayouts rather than buttons, so they carry
 * no button styling or checked state.
 */
public final class DialogTorrentFilePlaybackOptionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same field name as in both shutdown dialog bindings, although the classes are unrelated.
   */
  @NonNull
  public final TextView dialogDefaultWebbieTitle;

  @NonNull
  public final LinearLayout dialogPlaybackOpenWith;

  @NonNull
  public final LinearLayout dialogPlaybackPlayFile;

  @NonNull
  public final LinearLayout dialogPlaybackPlayWithSubs;

  private DialogTorrentFilePlaybackOptionsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dialogDefaultWebbieTitle, @NonNull LinearLayout dialogPlaybackOpenWith,
      @NonNull LinearLayout dialogPlaybackPlayFile,
      @NonNull LinearLayout dialogPlaybackPlayWithSubs) {
    this.rootView = rootView;
    this.dialogDefaultWebbieTitle = dialogDefaultWebbieTitle;
    this.dialogPlaybackOpenWith = dialogPlaybackOpenWith;
    this.dialogPlaybackPlayFile = dialogPlaybackPlayFile;
    this.dialogPlaybackPlayWithSubs = dialogPlaybackPlayWithSubs;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
