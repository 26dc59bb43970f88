/*
 * Wraps a single ConstraintLayout root with no child references. getRoot returns it typed as
 * ConstraintLayout, so callers avoid a cast.
 */
package com.draravel.webbiebase.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewBlankSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewBlankSearchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
