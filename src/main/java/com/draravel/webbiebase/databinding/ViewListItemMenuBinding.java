/*
 * Wraps a list item made of a single TextView and holds no child references; getRoot returns that
 * TextView as the whole item.
 */
package com.draravel.webbiebase.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewListItemMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewListItemMenuBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
