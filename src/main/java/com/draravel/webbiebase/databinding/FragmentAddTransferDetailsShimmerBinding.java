/*
 * Holds two ShimmerFrameLayout references, the root and addTransferDetailsLoading, set once by the
 * private constructor; getRoot returns the root typed as ShimmerFrameLayout, so callers need no
 * cast.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentAddTransferDetailsShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout addTransferDetailsLoading;

  private FragmentAddTransferDetailsShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout addTransferDetailsLoading) {
    this.rootView = rootView;
    this.addTransferDetailsLoading = addTransferDetailsLoading;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

}
