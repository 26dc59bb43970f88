/*
 * Holds the title and summary text views and a widgetFrame layout of a preference heading row,
 * with a LinearLayout root returned by getRoot; the fields are final and set once.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPreferenceCustomListHeadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  /**
   * Stores the four views as passed, without any lookup or null check.
   */
  private ViewPreferenceCustomListHeadingBinding(@NonNull LinearLayout rootView,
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
