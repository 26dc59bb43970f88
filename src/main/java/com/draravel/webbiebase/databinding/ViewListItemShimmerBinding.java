/*
 * Inflates or binds a list item that consists only of a MaterialCardView root and holds nothing
 * else. Both inflate methods load view_list_item_shimmer and pass the root to bind. bind needs no
 * child lookups and only wraps the cast root.
 */
package com.draravel.webbiebase.databinding;

import com.draravel.webbiebase.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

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

  @NonNull
  public static ViewListItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment are used, so the card comes back detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment. When attachToParent is true, the root is added
   * with addView, so parent must then be non-null.
   */
  @NonNull
  public static ViewListItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws a ClassCastException if the given view is not a MaterialCardView, since there are no
    // children to look up.
    return new ViewListItemShimmerBinding((MaterialCardView) rootView);
  }
}
