/*
 * Holds typed references to the views of a custom search list row: an image, a text and an inner
 * LinearLayout, alongside the row's own LinearLayout root. Every field is final and set once by
 * the private constructor, and getRoot hands back that root.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewListItemCustomSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customSearchImage;

  @NonNull
  public final LinearLayout customSearchRoot;

  @NonNull
  public final TextView customSearchText;

  private ViewListItemCustomSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customSearchImage, @NonNull LinearLayout customSearchRoot,
      @NonNull TextView customSearchText) {
    this.rootView = rootView;
    this.customSearchImage = customSearchImage;
    this.customSearchRoot = customSearchRoot;
    this.customSearchText = customSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
