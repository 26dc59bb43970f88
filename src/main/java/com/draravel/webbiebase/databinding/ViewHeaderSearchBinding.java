package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.draravel.webbiebase.gui.views.SearchInputView;

/**
 * The input keeps the app's own SearchInputView type, so its methods are reachable without a cast.
 * Only this one child is exposed.
 */
public final class ViewHeaderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchInputView fragmentSearchInput;

  private ViewHeaderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SearchInputView fragmentSearchInput) {
    this.rootView = rootView;
    this.fragmentSearchInput = fragmentSearchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
