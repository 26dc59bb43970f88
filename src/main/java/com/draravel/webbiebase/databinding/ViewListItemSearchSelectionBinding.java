package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Field-for-field twin of ViewListItemSearchSelectionAltBinding. Adding or renaming a view here
 * leaves the other class unchanged, so the two drift apart unless both are edited.
 */
public final class ViewListItemSearchSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView listItemSearchSelectionIcon;

  @NonNull
  public final MaterialCardView listItemSearchSelectionIconBackground;

  @NonNull
  public final MaterialButton listItemSearchSelectionMenu;

  /**
   * One MaterialRadioButton per row. This binding does not enforce that only one row is checked at
   * a time.
   */
  @NonNull
  public final MaterialRadioButton listItemSearchSelectionRadio;

  @NonNull
  public final MaterialCardView listItemSearchSelectionRoot;

  @NonNull
  public final TextView listItemSearchSelectionSubtitle;

  @NonNull
  public final TextView listItemSearchSelectionTitle;

  /**
   * rootView and listItemSearchSelectionRoot arrive as separate arguments of the same type, and
   * nothing here checks that they are the same card.
   */
  private ViewListItemSearchSelectionBinding(@NonNull MaterialCardView rootView,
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
