/*
 * Holds typed references to a web search list row: a menu button, a radio button and two text
 * views under a LinearLayout root, all final and set once by the private constructor.
 */
package com.draravel.webbiebase.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ViewListItemWebSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton listItemWebSearchMenu;

  @NonNull
  public final MaterialRadioButton listItemWebSearchRadio;

  @NonNull
  public final TextView listItemWebSearchTitle;

  @NonNull
  public final TextView listItemWebSearchUrl;

  private ViewListItemWebSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton listItemWebSearchMenu,
      @NonNull MaterialRadioButton listItemWebSearchRadio,
      @NonNull TextView listItemWebSearchTitle, @NonNull TextView listItemWebSearchUrl) {
    this.rootView = rootView;
    this.listItemWebSearchMenu = listItemWebSearchMenu;
    this.listItemWebSearchRadio = listItemWebSearchRadio;
    this.listItemWebSearchTitle = listItemWebSearchTitle;
    this.listItemWebSearchUrl = listItemWebSearchUrl;
  }

  /**
   * Returns the outer LinearLayout the four public views sit in, as ViewBinding requires of every
   * binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
