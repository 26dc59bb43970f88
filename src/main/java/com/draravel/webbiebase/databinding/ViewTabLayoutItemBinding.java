/*
 * Holds typed references to a tab item's views (a count text, an image and a label text) under a
 * LinearLayout root. All are final and fixed by the private constructor, and getRoot returns the
 * root.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTabLayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewTabLayoutItemCount;

  @NonNull
  public final ImageView viewTabLayoutItemImage;

  @NonNull
  public final TextView viewTabLayoutItemText;

  private ViewTabLayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewTabLayoutItemCount, @NonNull ImageView viewTabLayoutItemImage,
      @NonNull TextView viewTabLayoutItemText) {
    this.rootView = rootView;
    this.viewTabLayoutItemCount = viewTabLayoutItemCount;
    this.viewTabLayoutItemImage = viewTabLayoutItemImage;
    this.viewTabLayoutItemText = viewTabLayoutItemText;
  }

  /**
   * Returns the LinearLayout that contains the three child views, not one of them.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
