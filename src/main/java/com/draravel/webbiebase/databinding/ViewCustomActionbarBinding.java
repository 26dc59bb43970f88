/*
 * Wraps a single RelativeLayout root with no child references. getRoot returns it as
 * RelativeLayout, narrowing the ViewBinding return type.
 */
package com.draravel.webbiebase.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCustomActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewCustomActionbarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
