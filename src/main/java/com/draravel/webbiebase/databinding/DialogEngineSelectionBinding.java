/*
 * Holds typed references to the engine-selection dialog's views: a root LinearLayout, two more
 * LinearLayout containers, a close icon, a refresh button and one more image. The private
 * constructor fills each final field once, and getRoot returns the root.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogEngineSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogEngineSelectionAvailableLayout;

  @NonNull
  public final ImageView dialogEngineSelectionClose;

  @NonNull
  public final LinearLayout dialogEngineSelectionNoResponseLayout;

  @NonNull
  public final MaterialButton dialogEngineSelectionRefresh;

  @NonNull
  public final ImageView viewTorrentPreferenceListImage;

  private DialogEngineSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogEngineSelectionAvailableLayout,
      @NonNull ImageView dialogEngineSelectionClose,
      @NonNull LinearLayout dialogEngineSelectionNoResponseLayout,
      @NonNull MaterialButton dialogEngineSelectionRefresh, @NonNull ImageView viewTorrentPreferenceListImage) {
    this.rootView = rootView;
    this.dialogEngineSelectionAvailableLayout = dialogEngineSelectionAvailableLayout;
    this.dialogEngineSelectionClose = dialogEngineSelectionClose;
    this.dialogEngineSelectionNoResponseLayout = dialogEngineSelectionNoResponseLayout;
    this.dialogEngineSelectionRefresh = dialogEngineSelectionRefresh;
    this.viewTorrentPreferenceListImage = viewTorrentPreferenceListImage;
  }

  /**
   * Returns the root, so the whole layout can be set as a single content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
