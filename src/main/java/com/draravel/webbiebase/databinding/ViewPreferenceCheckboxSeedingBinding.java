/*
 * Keeps a preference row's title and summary texts and a widgetFrame LinearLayout under a
 * LinearLayout root; the private constructor sets these final fields once.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPreferenceCheckboxSeedingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Same view type as the root but a distinct field; nothing in this class makes them the same
   * view.
   */
  @NonNull
  public final LinearLayout widgetFrame;

  private ViewPreferenceCheckboxSeedingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView summary, @NonNull TextView title, @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
