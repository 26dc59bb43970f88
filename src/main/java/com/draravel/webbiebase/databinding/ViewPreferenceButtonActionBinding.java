/*
 * Keeps a preference row's title and summary texts and an action MaterialButton under a
 * LinearLayout root; the private constructor stores them once as final fields.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ViewPreferenceButtonActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton viewPreferenceButtonActionButton;

  private ViewPreferenceButtonActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView summary, @NonNull TextView title,
      @NonNull MaterialButton viewPreferenceButtonActionButton) {
    this.rootView = rootView;
    this.summary = summary;
    this.title = title;
    this.viewPreferenceButtonActionButton = viewPreferenceButtonActionButton;
  }

  /**
   * Returns LinearLayout, narrowing ViewBinding's View type, so callers get the row as a layout
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
