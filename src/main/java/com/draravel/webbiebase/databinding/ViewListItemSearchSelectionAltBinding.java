/*
 * Holds typed references to a selection list item card: an icon on a background card, title and
 * subtitle text, a menu MaterialButton and a MaterialRadioButton. Its fields, types and order
 * match ViewListItemSearchSelectionBinding. Instances come from its private constructor, which
 * stores each reference as given, and getRoot returns the outer card.
 */
package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ViewListItemSearchSelectionAltBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView listItemSearchSelectionIcon;

  @NonNull
  public final MaterialCardView listItemSearchSelectionIconBackground;

  @NonNull
  public final MaterialButton listItemSearchSelectionMenu;

  @NonNull
  public final MaterialRadioButton listItemSearchSelectionRadio;

  /**
   * This field is separate from rootView, though both are MaterialCardView. In the sibling
   * selection binding both come from the same root view, but this constructor accepts any pair.
   */
  @NonNull
  public final MaterialCardView listItemSearchSelectionRoot;

  @NonNull
  public final TextView listItemSearchSelectionSubtitle;

  @NonNull
  public final TextView listItemSearchSelectionTitle;

  private ViewListItemSearchSelectionAltBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView listItemSearchSelectionIcon,
      @NonNull MaterialCardView listItemSearchSelectionIconBackground,
      @NonNull MaterialButton listItemSearchSelectionMenu,
      @NonNull MaterialRadioButton listItemSearchSelectionRadio,
      @NonNull MaterialCardView listItemSearchSelectionRoot,
      @NonNull TextView listItemSearchSelectionSubtitle,
      @NonNull TextView listItemSearchSelectionTitle) {
    this.rootView = rootView;
    this.listItemSearchSelectionIcon = listItemSearchSelectionIcon;
    this.listItemSearchSelectionIconBackground = listItemSearchSelectionIconBackground;
    this.listItemSearchSelectionMenu = listItemSearchSelectionMenu;
    this.listItemSearchSelectionRadio = listItemSearchSelectionRadio;
    this.listItemSearchSelectionRoot = listItemSearchSelectionRoot;
    this.listItemSearchSelectionSubtitle = listItemSearchSelectionSubtitle;
    this.listItemSearchSelectionTitle = listItemSearchSelectionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
