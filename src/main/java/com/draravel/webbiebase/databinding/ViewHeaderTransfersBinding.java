package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the LinearLayout root, so any child must be reached through getRoot().
 */
public final class ViewHeaderTransfersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHeaderTransfersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
