/*
 * Pairs a LinearLayout root with a FrameLayout field and returns the root through ViewBinding's
 * getRoot.
 */
package com.draravel.webbiebase.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentView;

  /**
   * The constructor is private, so only code inside this class can create an instance; it stores
   * both views as given in final fields.
   */
  private ContentMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentView) {
    this.rootView = rootView;
    this.fragmentView = fragmentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
