/*
 * Wraps the layout of the second tutorial page: a LinearLayout root holding one text view for the
 * page content.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewWebSearchTutorial2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view reachable through this binding.
   */
  @NonNull
  public final TextView dialogWebSearchTutorialContent;

  private ViewWebSearchTutorial2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogWebSearchTutorialContent) {
    this.rootView = rootView;
    this.dialogWebSearchTutorialContent = dialogWebSearchTutorialContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
