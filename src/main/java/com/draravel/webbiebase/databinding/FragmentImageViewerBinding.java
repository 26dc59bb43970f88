/*
 * Wraps a RelativeLayout root plus a second RelativeLayout, a TouchImageView and a ProgressBar in
 * final fields, each set once by the private constructor; getRoot returns the root typed as
 * RelativeLayout.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.draravel.webbiebase.gui.views.TouchImageView;

public final class FragmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentImageViewerContainerLayout;

  /**
   * Typed as the app's own TouchImageView class from com.draravel.webbiebase.gui.views, not as a
   * platform ImageView.
   */
  @NonNull
  public final TouchImageView fragmentImageViewerImageHighres;

  @NonNull
  public final ProgressBar fragmentImageViewerProgressBar;

  private FragmentImageViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentImageViewerContainerLayout,
      @NonNull TouchImageView fragmentImageViewerImageHighres,
      @NonNull ProgressBar fragmentImageViewerProgressBar) {
    this.rootView = rootView;
    this.fragmentImageViewerContainerLayout = fragmentImageViewerContainerLayout;
    this.fragmentImageViewerImageHighres = fragmentImageViewerImageHighres;
    this.fragmentImageViewerProgressBar = fragmentImageViewerProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
