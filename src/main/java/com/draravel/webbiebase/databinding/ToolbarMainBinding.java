/*
 * Pairs a CoordinatorLayout root with a MaterialToolbar and a FrameLayout, giving typed access to
 * each view and returning the root through ViewBinding's getRoot. All three references are final
 * and set once in the constructor.
 */
package com.draravel.webbiebase.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarMain;

  @NonNull
  public final FrameLayout toolbarMainPlaceholder;

  private ToolbarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbarMain, @NonNull FrameLayout toolbarMainPlaceholder) {
    this.rootView = rootView;
    this.toolbarMain = toolbarMain;
    this.toolbarMainPlaceholder = toolbarMainPlaceholder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

}
