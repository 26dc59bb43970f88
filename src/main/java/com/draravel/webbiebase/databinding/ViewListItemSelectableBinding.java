/*
 * Holds typed references to a selectable row whose root is a CheckableLinearLayout, with a
 * CheckBox and an inner LinearLayout container. getRoot returns the root with its concrete
 * CheckableLinearLayout type. The private constructor sets the three references once and does not
 * check them.
 */
package com.draravel.webbiebase.databinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.draravel.webbiebase.gui.views.CheckableLinearLayout;

public final class ViewListItemSelectableBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final CheckBox viewSelectableListItemCheckbox;

  @NonNull
  public final LinearLayout viewSelectableListItemContainer;

  private ViewListItemSelectableBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckBox viewSelectableListItemCheckbox,
      @NonNull LinearLayout viewSelectableListItemContainer) {
    this.rootView = rootView;
    this.viewSelectableListItemCheckbox = viewSelectableListItemCheckbox;
    this.viewSelectableListItemContainer = viewSelectableListItemContainer;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }
}
