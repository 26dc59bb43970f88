/*
 * Gives typed access to a list item built from ShimmerFrameLayout views. getRoot returns the outer
 * layout, and viewSearchResultListAdViewProgressBar holds the one passed under that name. The
 * private constructor sets both and does not check whether they are different views.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ViewListItemSearchResultAdShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout viewSearchResultListAdViewProgressBar;

  private ViewListItemSearchResultAdShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout viewSearchResultListAdViewProgressBar) {
    this.rootView = rootView;
    this.viewSearchResultListAdViewProgressBar = viewSearchResultListAdViewProgressBar;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
