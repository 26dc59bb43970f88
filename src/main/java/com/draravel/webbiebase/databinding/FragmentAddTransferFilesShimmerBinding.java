/*
 * Holds two ShimmerFrameLayout references, the root and addTransferFilesLoading, set once by the
 * private constructor; getRoot returns the root typed as ShimmerFrameLayout, so callers need no
 * cast.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentAddTransferFilesShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout addTransferFilesLoading;

  private FragmentAddTransferFilesShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout addTransferFilesLoading) {
    this.rootView = rootView;
    this.addTransferFilesLoading = addTransferFilesLoading;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

}
