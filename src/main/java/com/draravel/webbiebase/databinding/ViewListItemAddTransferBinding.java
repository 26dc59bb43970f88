package com.draravel.webbiebase.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Holds three MaterialCardView references: rootView, listItemAddTransferRoot and
 * listItemAddTransferIconBackground. Nothing here checks whether the first two are the same card.
 */
public final class ViewListItemAddTransferBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox listItemAddTransferCheckbox;

  @NonNull
  public final ImageView listItemAddTransferIcon;

  @NonNull
  public final MaterialCardView listItemAddTransferIconBackground;

  @NonNull
  public final MaterialCardView listItemAddTransferRoot;

  @NonNull
  public final TextView listItemAddTransferSize;

  @NonNull
  public final MaterialButton listItemAddTransferStream;

  @NonNull
  public final TextView listItemAddTransferTitle;

  /**
   * The two TextView slots would also accept the MaterialButton or the MaterialCheckBox, both
   * TextView subclasses. A misordered call can therefore still compile.
   */
  private ViewListItemAddTransferBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox listItemAddTransferCheckbox,
      @NonNull ImageView listItemAddTransferIcon,
      @NonNull MaterialCardView listItemAddTransferIconBackground,
      @NonNull MaterialCardView listItemAddTransferRoot,
      @NonNull TextView listItemAddTransferSize,
      @NonNull MaterialButton listItemAddTransferStream,
      @NonNull TextView listItemAddTransferTitle) {
    this.rootView = rootView;
    this.listItemAddTransferCheckbox = listItemAddTransferCheckbox;
    this.listItemAddTransferIcon = listItemAddTransferIcon;
    this.listItemAddTransferIconBackground = listItemAddTransferIconBackground;
    this.listItemAddTransferRoot = listItemAddTransferRoot;
    this.listItemAddTransferSize = listItemAddTransferSize;
    this.listItemAddTransferStream = listItemAddTransferStream;
    this.listItemAddTransferTitle = listItemAddTransferTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
