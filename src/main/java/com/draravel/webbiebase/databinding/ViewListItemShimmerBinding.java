package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * A shimmer placeholder row. The card root is its only view, so there are no child fields to bind.
 */
public final class ViewListItemShimmerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ViewListItemShimmerBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
