package com.draravel.webbiebase.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one tracker row: the address text, edit and remove buttons, and an inner
 * card, all under a card root.
 */
public final class ViewListItemTransferDetailTrackerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView viewTransferDetailTrackerAddress;

  @NonNull
  public final MaterialButton viewTransferDetailTrackerEditButton;

  @NonNull
  public final MaterialButton viewTransferDetailTrackerRemoveButton;

  @NonNull
  public final MaterialCardView viewTransferDetailTrackerRoot;

  /**
   * Private. The two MaterialButton parameters are told apart only by position, so swapping them
   * swaps edit and remove.
   */
  private ViewListItemTransferDetailTrackerBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView viewTransferDetailTrackerAddress,
      @NonNull MaterialButton viewTransferDetailTrackerEditButton,
      @NonNull MaterialButton viewTransferDetailTrackerRemoveButton,
      @NonNull MaterialCardView viewTransferDetailTrackerRoot) {
    this.rootView = rootView;
    this.viewTransferDetailTrackerAddress = viewTransferDetailTrackerAddress;
    this.viewTransferDetailTrackerEditButton = viewTransferDetailTrackerEditButton;
    this.viewTransferDetailTrackerRemoveButton = viewTransferDetailTrackerRemoveButton;
    this.viewTransferDetailTrackerRoot = viewTransferDetailTrackerRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

}
